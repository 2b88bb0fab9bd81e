/*
 * Shows the start menu, with a start button and music and sound toggles drawn over a full-screen
 * background. Four static walls are added to the physics world just outside the camera edges. A
 * black cover fades out when the menu appears. Pressing start fades the cover back in and then
 * switches the engine to the game scene on day 1, or to the upgrade scene on any other day. The
 * toggles call into the shared sound manager and, when the menu is built, show its current mute
 * state.
 */
package com.Zentalia;

import android.content.Context;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.input.touch.TouchEvent;

public class MyStartScene extends GameScene {

	MyButton			pStart;
	MySelectButton		pMusic;
	MySelectButton		pSound;
	MyGameScene			mGameScene;
	Shape				cover;
	Scene selfScene = this;
	
	
	public MyStartScene(Context pContext) {
		super(pContext);
		this.setSceneLv(0);
		this.getZoomCamera().setHUD(new HUD());
		initBackground();
		initMenu();
		initRacetrackBorders();
		getmSDM().BGM_Main.play();
		this.setTouchAreaBindingEnabled(true);
		// One wobble cycle is 0 to 20 degrees, back to 0, then to -20 and back, each step 0.2 s,
		// so a full loop takes 0.8 s.
		RotationModifier e20 = new RotationModifier(0.2f,0,20);
		RotationModifier es20 = new RotationModifier(0.2f,20,0);
		RotationModifier en20 = new RotationModifier(0.2f,0,-20);
		RotationModifier ens20 = new RotationModifier(0.2f,-20,0);
		// Each button gets cloned modifiers, because a modifier tracks its own elapsed time and
		// cannot be driven by several entities at once.
		pStart.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(e20.clone(),es20.clone(),en20.clone(),ens20.clone())));
		pSound.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(e20.clone(),es20.clone(),en20.clone(),ens20.clone())));	
		pMusic.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(e20.clone(),es20.clone(),en20.clone(),ens20.clone())));	
	}
	@Override
	public void reset() {
		super.reset();
		// Rebuilds the HUD, background and buttons; the physics walls from the constructor are not
		// created again.
		getZoomCamera().setHUD(new HUD());
		initBackground();
		initMenu();
	}
	
	private void initMenu() {
		pStart = new MyButton(getFixedWidth(50), getFixedHeight(240),getFixedWidth(mTXM.mStartButtonTextureRegion.getTileWidth()),getFixedHeight(mTXM.mStartButtonTextureRegion.getTileHeight()),
				mTXM.mStartButtonTextureRegion.clone()) {
			@Override
			public boolean setAction(final TouchEvent pSceneTouchEvent,final float pX,
			final float pY, final boolean isPressed){
					// Posts the ad-hiding runnable through the handler instead of running it
					// directly in the touch callback.
					MyStartScene.this.adsHandler.post(((RoachMain)MyStartScene.this.mContext).unshowAdsRunnable);
					// Fades the cover from transparent to opaque over 1 s; the scene switch
					// happens only when this fade finishes.
					MyStartScene.this.cover.registerEntityModifier(new AlphaModifier(1.0f,0.0f,1.0f){
							@Override
							protected void onModifierFinished(IEntity pItem) {
								super.onModifierFinished(pItem);
								// Day 1 goes straight into the game scene; any other day opens the
								// upgrade scene first.
								if(MyStartScene.this.mUserData.day==1)
									MyStartScene.this.mEngine.setScene(new MyGameScene(MyStartScene.this.mContext));
								else
									MyStartScene.this.mEngine.setScene(new MyUpgradeScene(MyStartScene.this.mContext));
							}
						});
				MyStartScene.this.getmSDM().enter.play();	
				 return true;
			}
		};
		attachChild(pStart);
		registerTouchArea(pStart);
		
		pSound = new MySelectButton(getFixedWidth(550), getFixedHeight(240),getFixedWidth(mTXM.mSoundTextureRegion.getTileWidth()),getFixedHeight(mTXM.mSoundTextureRegion.getTileHeight()),
				mTXM.mSoundTextureRegion.clone()) {
			@Override
			public boolean setAction(final TouchEvent pSceneTouchEvent,final float pX,
			final float pY, final boolean isPressed){
				MyStartScene.this.getmSDM().toogleSound();
				MyStartScene.this.getmSDM().enter.play();
				return true;
			}
		};
		// Sound already muted, so the toggle starts selected and shows tile 1, matching the
		// manager's state whenever the menu is rebuilt.
		if(getmSDM().isSoundPlay==false){
			pSound.Selected=true;
			pSound.setCurrentTileIndex(1);
		}
		pSound.setUnselectable(true);
		attachChild(pSound);
		registerTouchArea(pSound);
		
		pMusic = new MySelectButton(getFixedWidth(300), getFixedHeight(240),getFixedWidth(mTXM.mMusicTextureRegion.getTileWidth()),getFixedHeight(mTXM.mMusicTextureRegion.getTileHeight()),
				mTXM.mMusicTextureRegion.clone()) {
			@Override
			public boolean setAction(final TouchEvent pSceneTouchEvent,final float pX,
			final float pY, final boolean isPressed){
				MyStartScene.this.getmSDM().toogleMusic();
				MyStartScene.this.getmSDM().enter.play();
				return true;
			}
		};
		if(getmSDM().isMusicPlay==false){
			pMusic.Selected=true;
			pMusic.setCurrentTileIndex(1);
		}
		pMusic.setUnselectable(true);
		attachChild(pMusic);
		registerTouchArea(pMusic);
		
		// Attached after the buttons so it is drawn over them; it starts opaque black and fades to
		// clear over 1 s, fading the menu in.
		cover = new Rectangle(0.0F, 0.0F, mZoomCamera.getWidth(), mZoomCamera.getHeight());
		cover.setColor(0f, 0f, 0f, 1f);
		cover.registerEntityModifier(new AlphaModifier(1.0f,1.0f,0.0f));
		this.attachChild(cover);
	}
	
	@Override
	protected void initBackground(){
		setBackground(new SpriteBackground(
				new Sprite(0f, 0f,mZoomCamera.getWidthRaw(), mZoomCamera.getHeightRaw(), 
						mTXM.mStartTextureRegion)));
	}

	private void initRacetrackBorders() {
		// Each wall is 2 units thick and overlaps the corners by extending 4 units past the camera
		// size. With an 800-wide camera, the top wall runs from x = -2 with width 804.
		final Shape bottomOuter = new Rectangle(-2f, getZoomCamera().getHeightRaw() + 4f, getZoomCamera().getWidthRaw() + 4f, 2f);
		final Shape topOuter = new Rectangle(-2f, -2f, getZoomCamera().getWidthRaw() + 4f, 2f);
		final Shape leftOuter = new Rectangle(-2f, 2f, 2f, getZoomCamera().getHeightRaw() + 4f);
		final Shape rightOuter = new Rectangle(getZoomCamera().getWidthRaw() + 4f, -2f, 2f, getZoomCamera().getHeightRaw() + 4f);
		// Density, elasticity and friction are all zero, so bodies striking the walls are stopped
		// without bouncing.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0f, 0f);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, bottomOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, topOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, leftOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
		PhysicsFactory.createBoxBody(this.mPhysicsWorld, rightOuter, BodyDef.BodyType.StaticBody, wallFixtureDef);
		this.attachChild(bottomOuter);
		this.attachChild(topOuter);
		this.attachChild(leftOuter);
		this.attachChild(rightOuter);
	}
	
	@Override
	protected GameGUI initUI() {
		// This menu uses a plain GameGUI without any scene-specific UI.
		return new GameGUI();
	}

}
