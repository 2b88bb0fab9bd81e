/*
 * Stand-in for AndEngine GLES1's Engine: runs a frame (engine update handlers, queued update-thread
 * runnables, the scene, then the camera's HUD) and hands touches to the HUD, then the scene.
 * It holds the texture, font, music and sound managers. Nothing renders.
 */
package org.anddev.andengine.engine;

import android.view.MotionEvent;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private Scene mScene;

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void clearUpdateHandlers() {
		mUpdateHandlers.clear();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	/**
	 * Runs handlers before queued runnables and the HUD after the scene; AndEngine runs queued
	 * runnables first and updates the camera before the scene.
	 */
	public void onUpdate(final float pSecondsElapsed) {
		for (final IUpdateHandler handler : mUpdateHandlers.toArray(new IUpdateHandler[0]))
			handler.onUpdate(pSecondsElapsed);
		final Runnable[] runnables = mUpdateThreadRunnables.toArray(new Runnable[0]);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables)
			runnable.run();
		if (mScene != null)
			mScene.onUpdate(pSecondsElapsed);
		getCamera().onUpdate(pSecondsElapsed);
	}

	public boolean onTouch(final MotionEvent pMotionEvent) {
		// Uses the view's raw pixels as scene coordinates; AndEngine converts surface coordinates
		// through the camera first.
		final TouchEvent touchEvent = new TouchEvent(pMotionEvent.getActionMasked(), pMotionEvent.getX(),
				pMotionEvent.getY());
		if (!mEngineOptions.getTouchOptions().isRunOnUpdateThread())
			return onTouchEvent(touchEvent);
		runOnUpdateThread(new Runnable() {
			public void run() {
				onTouchEvent(touchEvent);
			}
		});
		return true;
	}

	private boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final HUD hud = getCamera().getHUD();
		if (hud != null && hud.onSceneTouchEvent(pTouchEvent))
			return true;
		return mScene != null && mScene.onSceneTouchEvent(pTouchEvent);
	}
}
