/*
 * Defines a skill whose damage and three upgrade tracks read and write fields of the shared
 * mUserData. Upgrade index 0 uses BombLv, 1 uses BombAreaLv and 2 uses BurnDurLv, and any other
 * index changes nothing and yields 0 or an empty string. Activating the skill throws a marker
 * sprite on the HUD from the bottom centre of the camera to the target; it moves, shrinks from
 * 3.5x to 1x and spins at the same time. Once the throw finishes, each update snaps the skill's
 * own sprite to the marker and shows tile 1.
 */
package com.Zentalia.Skills;

import com.Zentalia.GameScene;
import com.Zentalia.MySkill;

import java.util.Random;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Bowling extends MySkill{

	private final static float Bomb_DMG = 14f;
	IEntityModifier mThrow;
	Sprite bomb;

	public Bowling(float posX, float posY, TiledTextureRegion button, String tag, GameScene pContext){
		super(posX, posY, button, tag, pContext);
	}
	public Bowling(float pX, float pY, float pWidth, float pHeight, TiledTextureRegion pTiledTextureRegion, String pTag,
			GameScene c) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pTag, c);
	}
		// ===========================================================
	// Getter & Setter
	// ===========================================================
    //技能
	@Override
	public float getDmg() {
		// Adds 3 per level to the base of 14, so BombLv 2 gives 20.
		return Bomb_DMG + mUserData.BombLv * 3;
	}

	@Override
	public float getCD() {
		// The cooldown is fixed and no upgrade changes it.
		return 0.5f;
	}

	@Override
	public String getSkillName() {
		return "Bowling";
	}

	@Override
	public String getDescription() {
		return "Place a Bomb";
	}

	@Override
	public void ProLvUP(int s) {
		switch(s){
			case 0:
				mUserData.BombLv++;
				break;
			case 1:
				mUserData.BombAreaLv++;
				break;
			case 2:
				mUserData.BurnDurLv++;
				break;
		}
	}
	@Override
	public int getProLv(int s) {
		int i = 0;
		switch(s){
			case 0:
				i = mUserData.BombLv;
				break;
			case 1:
				i = mUserData.BombAreaLv;
				break;
			case 2:
				i = mUserData.BurnDurLv;
				break;
		}
		return i;
	}
	@Override
	public float getProCost(int s) {
		float f = 0;
		switch(s){
			case 0:
				// Cost grows linearly with the next level: BombLv 0 costs 500 and BombLv 1 costs
				// 1000. Area steps cost 1500 and duration steps 5000.
				f = (mUserData.BombLv + 1) * 500;
				break;
			case 1:
				f = (mUserData.BombAreaLv + 1) * 1500;
				break;
			case 2:
				f = (mUserData.BurnDurLv + 1) * 5000;
				break;
		}
		return f;
	}
	@Override
	public String getProName(int s) {
		String  st= "";
		switch(s){
			case 0:
				st = "DON-BOMB";
				break;
			case 1:
				st = "DON-SMELL";
				break;
			case 2:
				st = "DON-JUICE";
				break;
		}
		return st;
	}
	@Override
	public String getProDescription(int s) {
		String  st= "";
		switch(s){
			case 0:
				// Damage is truncated to an int, so BombLv 1 shows "CURRENT:17".
				st = "CURRENT:" + String.valueOf((int)getDmg());
				break;
			case 1:
				st = "INCREASE AREA OF ATTRACTION";
				break;
			case 2:
				st = "INCREASE TIME OF ATTRACTION";
				break;
		}
		return st;
	}
	
	//功能
    @Override
	protected void setAction(float toX, float toY) {
    	BombThrow(toX, toY);
	}
	
	@Override
	protected void OnUpdate(float pSecondsElapsed) {
		// mThrow is read only while the inherited mthrough flag is set, so BombThrow must have run
		// first. After the throw ends, the position is reset on every frame.
		if(mthrough){
			if(mThrow.isFinished()){
				selfReference.setPosition(bomb);
				selfReference.setCurrentTileIndex(1);
			}
		}
	}

	private void BombThrow(float toX, float toY){
		Random mRnd = new Random(System.nanoTime());
		// The spin is between 360 and 1079 degrees, so at least one full turn and fewer than
		// three.
		int degree = mRnd.nextInt(720) + 360;
		float fromX = mScene.getZoomCamera().getWidthRaw()/2;
		float fromY = mScene.getZoomCamera().getHeightRaw();
		// Time is distance / 1000, a speed of 1000 units per second. A start of (400,480) and a
		// target corner of (100,80) give a distance of 500 and a time of 0.5 s.
		float time = (float) ((Math.sqrt((fromX - toX + getWidth()/2)*(fromX - toX + getWidth()/2) 
							  + (fromY - toY + getHeight()/2)*(fromY - toY + getHeight()/2))) /1000);
		mThrow = new ParallelEntityModifier(
						new MoveModifier(time, fromX, toX - getWidth()/2, fromY, toY - getHeight()/2),
						new ScaleModifier(time, 3.5f, 1.0f),
						new RotationModifier(time, 0, degree));
		// The modifier is detached from the sprite when done, but mThrow still holds it, so
		// isFinished() stays readable in OnUpdate.
		mThrow.setRemoveWhenFinished(true);
		//Attach the moving sprite.
		bomb = new Sprite(getX(), getY(), 
				mScene.getFixedWidth(mTXM.mMarkRegion.getWidth()), mScene.getFixedHeight(mTXM.mMarkRegion.getHeight()), mTXM.mMarkRegion.clone());
		// Attached to the HUD, so the marker is drawn in screen space whatever the camera zoom.
		mScene.getZoomCamera().getHUD().attachChild(bomb);
		bomb.registerEntityModifier(mThrow);
	}
	
}
