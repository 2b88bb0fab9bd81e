/*
 * Stand-in for AndEngine GLES1's Scene: an entity root with touch areas (and their binding), a
 * child scene with its modal flags, a scene touch listener and a background.
 */
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<IShape> mTouchAreas = new ArrayList<IShape>();
	private boolean mTouchAreaBindingEnabled;
	private IShape mBoundTouchArea;
	private Scene mParentScene, mChildScene;
	private boolean mChildSceneModalUpdate, mChildSceneModalTouch;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private SpriteBackground mBackground;
	private boolean mBackgroundEnabled = true;

	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent);
	}

	public void registerTouchArea(final IShape pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final IShape pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingEnabled(final boolean pTouchAreaBindingEnabled) {
		mTouchAreaBindingEnabled = pTouchAreaBindingEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setBackground(final SpriteBackground pBackground) {
		mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		mBackgroundEnabled = pEnabled;
	}

	public boolean hasChildScene() {
		return mChildScene != null;
	}

	public void setChildScene(final Scene pChildScene) {
		setChildScene(pChildScene, false, false, false);
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate,
			final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		mChildScene = pChildScene;
		mChildSceneModalUpdate = pModalUpdate;
		mChildSceneModalTouch = pModalTouch;
	}

	public void clearChildScene() {
		mChildScene = null;
	}

	/** Closes this scene's child and, if this scene is a child, closes it in its parent. */
	public void back() {
		clearChildScene();
		if (mParentScene != null) {
			mParentScene.clearChildScene();
			mParentScene = null;
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		final Scene childScene = mChildScene;
		if (childScene == null || !mChildSceneModalUpdate)
			super.onManagedUpdate(pSecondsElapsed);
		if (childScene != null)
			childScene.onUpdate(pSecondsElapsed);
	}

	@Override
	public void reset() {
		super.reset();
		clearChildScene();
	}

	/**
	 * The child scene gets the touch first. A touch area bound by a handled down keeps the moves and
	 * the up of that touch; otherwise the areas under the touch are asked in turn, then the listener.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (mChildScene != null) {
			if (mChildScene.onSceneTouchEvent(pSceneTouchEvent))
				return true;
			if (mChildSceneModalTouch)
				return false;
		}
		final float x = pSceneTouchEvent.getX(), y = pSceneTouchEvent.getY();
		if (mTouchAreaBindingEnabled && !pSceneTouchEvent.isActionDown() && mBoundTouchArea != null) {
			final IShape bound = mBoundTouchArea;
			if (pSceneTouchEvent.isActionUp())
				mBoundTouchArea = null;
			if (onAreaTouchEvent(bound, pSceneTouchEvent, x, y))
				return true;
		}
		for (final IShape area : mTouchAreas.toArray(new IShape[0])) {
			if (area.contains(x, y) && onAreaTouchEvent(area, pSceneTouchEvent, x, y)) {
				if (mTouchAreaBindingEnabled && pSceneTouchEvent.isActionDown())
					mBoundTouchArea = area;
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private static boolean onAreaTouchEvent(final IShape pArea, final TouchEvent pEvent, final float pX,
			final float pY) {
		// Local coordinates here are only the offset from the scaled scene rectangle's corner;
		// AndEngine converts through the area's full inverse transform, undoing scale and
		// rotation.
		final float[] rect = ((Shape) pArea).getSceneRect();
		return pArea.onAreaTouched(pEvent, pX - rect[0], pY - rect[1]);
	}
}
