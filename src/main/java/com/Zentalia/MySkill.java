/*
 * Builds a draggable skill button that shows a cooldown sweep, becomes usable when the sweep ends,
 * and lets the player drag it out and release it on a target. The constructors call initSkill,
 * which starts the cooldown, and ClearSelfAfterD later sets isReady. Once ready, a drag that
 * leaves mContainer puts a fresh Slipper or Burn into the scene's skillList slot. This button then
 * follows the finger, and on release it calls the subclass's setAction and hands its touch area to
 * that replacement.
 */
package com.Zentalia;

import android.util.Log;

import com.Zentalia.Skills.Burn;
import com.Zentalia.Skills.Slipper;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.primitive.Line;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class MySkill extends AnimatedGameObject{

	protected MySoundManager mSDM;
	protected MyTextureManager mTXM;
	protected UserData mUserData;
	
	protected MySkill selfReference;
	/**
	 * True from the moment the button is dragged out of mContainer; from then on move events
	 * reposition it and an up event fires the skill.
	 */
	protected boolean targetphase = false;

	/**
	 * The replacement skill created when targeting begins; it takes this button's skillList slot
	 * and touch area.
	 */
	MySkill mark;
	Rectangle mContainer;
	int markNum;
	protected boolean mthrough = false;
	Sprite mask;
	/**
	 * Set only by the ClearSelfAfterD handler once the cooldown time has passed; until then every
	 * touch is swallowed.
	 */
	public boolean isReady = false;

	public boolean isDown = false;

	public MySkill(float pX, float pY,float width,float height,
			TiledTextureRegion button, String tag, GameScene pContext) {
		super(pX,pY, width, height,button, tag, pContext);
		
		initSkill(pX, pY);
		mContainer = new Rectangle(0, 0,mWidth,mHeight);
		mScene.attachChild(mContainer);
		mContainer.setColor(0,0,0,0);
	}

	public MySkill(float pX, float pY, TiledTextureRegion pTextureRegion, String pTag, GameScene pContext) {
		super(pX, pY, pTextureRegion, pTag, pContext);
		
		initSkill(pX, pY);
	}
		
	@Override
	public void setAlpha(float pAlpha) {
		// The colour is scaled by the same factor, so dimming also darkens: setAlpha(0.2f) gives
		// RGB (0.2, 0.2, 0.2) with alpha 0.2.
		super.setAlpha(pAlpha);
		super.setColor(pAlpha, pAlpha, pAlpha);
	}

	private void initSkill(float pX, float pY) {
		selfReference = this;
		mUserData = mScene.mUserData;
		mTXM = mScene.mTXM;
		mSDM = mScene.getmSDM();
		setPosition(pX, pY);
		setCurrentTileIndex(0);
		// Every new skill starts on cooldown, using the subclass's getCD() as the duration.
		onCoolDown(getCD());
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pX, float pY) {
		if(isReady == false){
			// Returning true still consumes the touch, so the scene does not pass it on while the
			// skill cools down.
			return true;
		}
		if (touchEvent.isActionDown()) {}
		if (touchEvent.isActionMove()) {
			// Runs once per drag: targetphase is set to true inside, so later move events skip
			// this block.
			if(!targetphase&&!collidesWith(mContainer))	{
				// The Tag decides which skill type replaces this one and which skillList slot it
				// takes (Slipper 0, Burn 1).
				if(Tag=="Slipper"){
					mark = new Slipper(this.getX(),this.getY(),this.getWidth(),this.getHeight(),
							mTXM.mSlipperRegion.clone(),"Slipper",mScene);
					markNum=0;	
				}else if(Tag=="Burn"){
					mark = new Burn(this.getX(),this.getY(),this.getWidth(),this.getHeight(),
							mTXM.mBurnRegion.clone(),"Burn",mScene);
					markNum=1;	
				}
				mScene.skillList[markNum]=mark;
				mScene.registerUpdateHandler(mark.selfupdate);
				mScene.getZoomCamera().getHUD().attachChild(mark);
				mContainer.detachSelf();
				targetphase=true;
				isDown=false;
				changeTargetPhase();
				// Dims every skill in the scene while one is being aimed; the up branch restores
				// alpha 1.
				for(int i=0;i<mScene.skillList.length;i++){
					mScene.skillList[i].setAlpha(0.2f);
				}
			}
			if(targetphase){
				// Centres the button under the finger.
				setPosition(touchEvent.getX()-this.getWidth()/2,touchEvent.getY()-this.getHeight()/2);
				Log.i("Skill", "Skill Moving");
			}
		}

		if (touchEvent.isActionUp()) {
			if(targetphase){
				Log.i("Skill", "Skill Up");
				mthrough=true;
				// Fires the subclass effect at the release point; after this the new mark receives
				// touches and this button no longer does.
				setAction(touchEvent.getX(),touchEvent.getY());
				mScene.registerTouchArea(mark);
				mScene.unregisterTouchArea(this.selfReference);
				for(int i=0;i<mScene.skillList.length;i++){
					mScene.skillList[i].setAlpha(1f);
				}
				return true;
			}
		}		
		return true;
	}
	protected abstract void setAction(float x,float y);
	
	public abstract float getCD();
	public abstract String getSkillName();
	public abstract float getDmg();
	public abstract String getDescription();
	public boolean isTargetPhase(){
		return targetphase;
	}
	
	public abstract void ProLvUP(int proID);
	public abstract float getProCost(int proID);
	public abstract int getProLv(int proID);
	public abstract String getProDescription(int proID);
	public abstract String getProName(int proID);

	public void onCoolDown(float pDuration){ //pDuration is CoolDown Time
		// Adds 180 red lines, one every 2 degrees, fanned around the centre to form a full disc.
		for (int i =0; i<360 ;i+=2){
			Line line = new Line(this.getWidth()/2,this.getHeight()/2,this.getWidth()/2,0,5);
			line.setColor(0.5f, 0, 0);
			line.setAlpha(0.5f);
			line.setRotationCenter(0, 0);
			line.setRotation(i);
			// Each line rotates from its start angle to 360 over the same duration, so all reach
			// 360 together. The line at 0 sweeps 360 degrees and the one at 270 only 90, so the
			// disc closes up as the cooldown runs out.
			RotationModifier modifier= new RotationModifier(pDuration,i,360);
			modifier.setRemoveWhenFinished(true);
			line.registerEntityModifier(modifier);
			attachChild(line);
		}
		ClearSelfAfterD(pDuration);
	}
	private void changeTargetPhase(){
		setCurrentTileIndex(2);
	}
	
	protected void OnUpdate(){
		
	}
	
	/**
	 * Counts elapsed frame time and, once it reaches pDuration, clears the children of self, marks
	 * the skill ready and unregisters itself so it fires only once. With pDuration 3 and 60 frames
	 * a second, this happens after about 180 updates.
	 */
	public void ClearSelfAfterD(final float pDuration){
		IUpdateHandler iuh = new IUpdateHandler() {
			
			float time;
			{
				time=0;
			}
			
			@Override
			public void reset() {
				
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				time+=pSecondsElapsed;
				if(time>=pDuration){
					self.detachChildren();
					isReady=true;
					self.unregisterUpdateHandler(this);
				}
			}
		};
		registerUpdateHandler(iuh);
		
	}
}
