/* Stand-in for AndEngine GLES1's ZoomCamera: a camera at zoom 1 that keeps its bounds. */
package org.anddev.andengine.engine.camera;

public class ZoomCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsMinX, mBoundsMaxX, mBoundsMinY, mBoundsMaxY;

	public ZoomCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
	}

	/**
	 * The bounds are stored only, unlike AndEngine, which keeps the camera centre within them.
	 */
	public void setBounds(final float pMinX, final float pMaxX, final float pMinY, final float pMaxY) {
		mBoundsMinX = pMinX;
		mBoundsMaxX = pMaxX;
		mBoundsMinY = pMinY;
		mBoundsMaxY = pMaxY;
	}
}
