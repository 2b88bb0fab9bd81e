/* Stand-in for AndEngine GLES1's AlphaModifier. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class AlphaModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		super(pDuration);
		mFrom = pFromAlpha;
		mTo = pToAlpha;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercent) {
		pItem.setAlpha(span(mFrom, mTo, pPercent));
	}
}
