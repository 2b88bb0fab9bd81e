/* Stand-in for AndEngine GLES1's duration modifier: moves values from start to end over a time. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier extends BaseEntityModifier {
	private final float mDuration;
	private float mSecondsElapsed;

	protected DurationEntityModifier(final float pDuration) {
		mDuration = pDuration;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished)
			return 0;
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed = used == mDuration - mSecondsElapsed ? mDuration : mSecondsElapsed + used;
		final float percent = mDuration == 0 ? 1 : mSecondsElapsed / mDuration;
		onSetValues(pItem, percent);
		if (mSecondsElapsed >= mDuration)
			finish(pItem);
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		mSecondsElapsed = 0;
	}

	/** At a percent of 1 this is exactly pTo. */
	protected static float span(final float pFrom, final float pTo, final float pPercent) {
		return pFrom * (1 - pPercent) + pTo * pPercent;
	}

	protected abstract void onSetValues(IEntity pItem, float pPercent);
}
