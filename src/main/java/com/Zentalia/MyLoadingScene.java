/*
 * A loading screen that shows a full-screen image while the engine's textures are pushed to the
 * hardware. A per-frame update handler loads at most one unloaded texture on each frame. Once
 * every texture reports loaded, the handler removes itself and fades a black cover from clear to
 * opaque. When the fade ends, the engine switches to a new MyStartScene. The constructor also
 * posts showAdsRunnable through adsHandler.
 */
package com.Zentalia;

import android.content.Context;
import android.util.Log;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class MyLoadingScene extends GameScene {

	TextureRegion mLoadTextureRegion;
	/**
	 * Black rectangle over the image, transparent at first; it becomes the fade to black.
	 */
	Shape cover;
	/**
	 * The texture list taken once at construction; each frame scans it.
	 */
	Texture[] allTextures;
	GameScene loadingScene;
	MyStartScene m;

	public MyLoadingScene(Context pC, TextureRegion pLoadTextureRegion) {
		super(pC);
		adsHandler.post(((RoachMain)mContext).showAdsRunnable);
		mTXM = ((RoachMain) mContext).getTextureManager();
		loadingScene = this;
		allTextures = mTXM.getAllTextures();
		mLoadTextureRegion = pLoadTextureRegion;
		// Set before initBackground, which sizes the image and the cover from this camera.
		this.getZoomCamera().setBounds(0, mLoadTextureRegion.getWidth(), 0,
				mLoadTextureRegion.getHeight());
		initBackground();
		// Loading starts as soon as the scene is built.
		this.check();
	}

	@Override
	protected void initBackground() {
		this.attachChild(new Sprite(0, 0, mZoomCamera.getWidth(), this.getZoomCamera()
				.getHeight(), mLoadTextureRegion));
		cover = new Rectangle(0, 0, mZoomCamera.getWidth(),mZoomCamera.getHeight());
		cover.setColor(0, 0, 0, 0);
		this.attachChild(cover);
	}

	public void check() {
		this.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) {
				// load one texture per frame until all are on the hardware
				for (int j = 0; j < allTextures.length; j++) {
					// Scans from the start each frame and queues the first texture not yet loaded.
					// N unloaded textures take at least N frames, plus one more to detect
					// completion.
					if (allTextures[j].isLoadedToHardware() == false) {
						Log.i(null,
								"======= LOADING Texture ======= "
										+ allTextures[j]);
						((RoachMain) mContext).getEngine()
								.getTextureManager().loadTextures(
										allTextures[j]);
						return;
					}
				}
				// Removing the handler makes sure the fade and the scene switch start only once.
				loadingScene.unregisterUpdateHandler(this);
				// Fades the cover's alpha from 0 to 1 over 1 s, hiding the image before the
				// switch.
				cover.registerEntityModifier(new AlphaModifier(1.0f, 0.0f,
						1.0f) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						((RoachMain) mContext).getEngine().setScene(
								new MyStartScene(mContext));
					}
				});
			}

			@Override
			public void reset() {
			}
		});
	}

	@Override
	protected GameGUI initUI() {
		return new GameGUI();
	}

}
