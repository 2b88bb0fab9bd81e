/*
 * A menu scene that plays a start countdown. "READY ?" grows and fades, then "GO" drops in from
 * above the camera, overshoots, settles and fades. After that it calls back() on the engine's
 * current scene, which clears that scene's child scene. The whole sequence is chained from the
 * constructor through the onModifierFinished callbacks of the text's entity modifiers, so it plays
 * once, as soon as the scene is built.
 */
package com.Zentalia;

import javax.microedition.khronos.opengles.GL10;

import android.content.Context;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.ColorMenuItemDecorator;
import org.anddev.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;

public class MyGameStartCount extends MenuScene {

	/**
	 * Id of the single menu item.
	 */
	protected static final int MENU_RESET = 0;
	protected static final int MENU_QUIT = MENU_RESET + 1;

	private MyTextureManager mTXM;

	private IMenuItem resetMenuItem;

	private IMenuItem MIReset;

	/**
	 * The text item animated through both phases; the decorators wrap it.
	 */
	private ChangeableTextMenuItem mCountText;

	/**
	 * Lets the anonymous modifier classes reach this scene, where this would mean the modifier.
	 */
	MyGameStartCount selfScene = this;

	IEntityModifier mScaling;
	
	/**
	 * Resting y of the item after layout; the GO drop bounces around this value.
	 */
	private float height;
	
	private Context mContext;
	private Camera mCamera;

	public MyGameStartCount(final Camera pCamera,Context pContext) {
		super(pCamera);
		mCamera = pCamera;
		mTXM = ((RoachMain) pContext).getTextureManager();
		mContext = pContext;
		
		mScaling = new SequenceEntityModifier(
				new ScaleModifier(3.0f, 1.0f, 7.0f));

		
		
		mCountText = new ChangeableTextMenuItem(
				MyGameStartCount.MENU_RESET, mTXM.mFont,
				"READY ?");

		// Black text both when selected and when not (all six colour values are 0).
		MIReset = new ColorMenuItemDecorator(
				mCountText, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
		// Scale 1.0 selected and unselected, so selection does not resize the item.
		resetMenuItem = new ScaleMenuItemDecorator(
				MIReset, 1.0f, 1.0f);
		// Standard alpha blending, which lets the AlphaModifier fades show.
		resetMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA,
				GL10.GL_ONE_MINUS_SRC_ALPHA);
		

		this.addMenuItem(resetMenuItem);
		
		this.setMenuAnimator(new AlphaMenuAnimator());
		// Lays out the item; it must run before getY is read on the next line.
		this.buildAnimations();
		height = resetMenuItem.getY();
		this.setBackgroundEnabled(false);
		
		// First phase: scale from 1.0 to 1.3 over 1.5 s, then fade from 1 to 0 over 1 s.
		mCountText.registerEntityModifier(new SequenceEntityModifier(
				new ScaleModifier(1.5f, 1.0f, 1.3f),
				new AlphaModifier(1.0f,1.0f,0.0f)){
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						if(mCountText.getText() != "GO"){
							// Second phase: relabel as GO, restore scale 1.0 and redo the layout
							// before the drop starts.
							selfScene.mCountText.setText("GO");
							selfScene.mCountText.setScale(1.0f);
							selfScene.buildAnimations();
							// With camera height 480 and rest height 200, the text moves from -480
							// to 250 in 1 s, up to 150 in 0.2 s, back to 200 in 0.4 s, then fades
							// over 1 s.
							mCountText.registerEntityModifier(new SequenceEntityModifier(
									new MoveModifier(1.0f, mCountText.getX(), mCountText.getX(), -1*mCamera.getHeight(), height+50),
									new MoveModifier(0.2f, mCountText.getX(), mCountText.getX(), height+50, height-50),
									new MoveModifier(0.4f, mCountText.getX(), mCountText.getX(), height-50, height),
									new AlphaModifier(1.0f,1.0f,0.0f)){
										@Override
										protected void onModifierFinished(
												IEntity pItem) {
											// Ends the countdown; it runs only after the GO fade
											// completes.
											super.onModifierFinished(pItem);
											
											((RoachMain)mContext).getEngine().getScene().back();
										}
									});
						}
					}
				}
		);
	}

}
