/* Stand-in for AndEngine GLES1's EngineOptions: the camera and the options the game sets. */
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation {
		LANDSCAPE, PORTRAIT
	}

	private final Camera mCamera;
	private final RenderOptions mRenderOptions = new RenderOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();
	private boolean mNeedsSound, mNeedsMusic;

	/**
	 * Keeps only the camera; AndEngine also keeps the fullscreen flag, orientation and resolution
	 * policy.
	 */
	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation,
			final RatioResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public void setNeedsSound(final boolean pNeedsSound) {
		mNeedsSound = pNeedsSound;
	}

	public void setNeedsMusic(final boolean pNeedsMusic) {
		mNeedsMusic = pNeedsMusic;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}
}
