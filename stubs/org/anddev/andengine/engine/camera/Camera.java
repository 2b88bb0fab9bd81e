/* Stand-in for AndEngine GLES1's Camera: the visible area, in screen pixels, and its HUD. */
package org.anddev.andengine.engine.camera;

import org.anddev.andengine.engine.camera.hud.HUD;

public class Camera {
	private final float mWidth, mHeight;
	private HUD mHUD;

	/**
	 * Ignores pX and pY; AndEngine keeps them as the camera's left and top.
	 */
	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthRaw() {
		return mWidth;
	}

	public float getHeightRaw() {
		return mHeight;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mHUD != null)
			mHUD.onUpdate(pSecondsElapsed);
	}
}
