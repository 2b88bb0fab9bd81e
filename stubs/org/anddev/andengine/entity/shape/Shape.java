/*
 * Stand-in for AndEngine GLES1's Shape: a rectangle of a size, whose scene rectangle (parents'
 * positions and its own scale about the scale centre; rotation aside) answers collisions and touches.
 */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {
	protected float mWidth, mHeight;
	protected int mSourceBlendFunction, mDestinationBlendFunction;

	public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
		setScaleCenter(pWidth / 2, pHeight / 2);
		setRotationCenter(pWidth / 2, pHeight / 2);
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public void setWidth(final float pWidth) {
		mWidth = pWidth;
	}

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	public float getHeightScaled() {
		return mHeight * mScaleY;
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mSourceBlendFunction = pSourceBlendFunction;
		mDestinationBlendFunction = pDestinationBlendFunction;
	}

	/** Left, top, right and bottom in scene coordinates. */
	public float[] getSceneRect() {
		float left = mScaleCenterX * (1 - mScaleX);
		float top = mScaleCenterY * (1 - mScaleY);
		// This stub adds only the parents' positions, while AndEngine's scene transform also
		// applies each parent's rotation and scale.
		for (Entity entity = this; entity != null; entity = entity.getParent()) {
			left += entity.getX();
			top += entity.getY();
		}
		return new float[] { left, top, left + getWidthScaled(), top + getHeightScaled() };
	}

	public boolean collidesWith(final IShape pOtherShape) {
		final float[] a = getSceneRect();
		final float[] b = ((Shape) pOtherShape).getSceneRect();
		return a[0] <= b[2] && b[0] <= a[2] && a[1] <= b[3] && b[1] <= a[3];
	}

	public boolean contains(final float pX, final float pY) {
		final float[] r = getSceneRect();
		return r[0] <= pX && pX <= r[2] && r[1] <= pY && pY <= r[3];
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		return false;
	}
}
