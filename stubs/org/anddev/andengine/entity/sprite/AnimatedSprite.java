/* Stand-in for AndEngine GLES1's AnimatedSprite: a sprite showing one tile, optionally cycling them. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	/**
	 * This stub keeps the index on the sprite. In AndEngine GLES1 the index lives in the tiled
	 * region, so sprites sharing one region share it.
	 */
	private int mCurrentTileIndex;
	private float mFrameDuration, mFrameTime;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion) {
		this(pX, pY, pTiledTextureRegion.getTileWidth(), pTiledTextureRegion.getTileHeight(), pTiledTextureRegion);
	}

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight,
			final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	@Override
	public TiledTextureRegion getTextureRegion() {
		return (TiledTextureRegion) mTextureRegion;
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	public void setCurrentTileIndex(final int pTileIndex) {
		mCurrentTileIndex = pTileIndex;
	}

	/** Shows each tile in turn for pFrameDurationEach milliseconds. */
	public void animate(final long pFrameDurationEach) {
		mFrameDuration = pFrameDurationEach / 1000f;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameDuration > 0) {
			for (mFrameTime += pSecondsElapsed; mFrameTime >= mFrameDuration; mFrameTime -= mFrameDuration)
				mCurrentTileIndex = (mCurrentTileIndex + 1) % getTextureRegion().getTileCount();
		}
	}
}
