/* Stand-in for AndEngine GLES1's RotationModifier. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class RotationModifier extends DurationEntityModifier {
	private final float mFrom, mTo;

	public RotationModifier(final float pDuration, final float pFromRotation, final float pToRotation) {
		super(pDuration);
		mFrom = pFromRotation;
		mTo = pToRotation;
	}

	@Override
	protected void onSetValues(final IEntity pItem, final float pPercent) {
		pItem.setRotation(span(mFrom, mTo, pPercent));
	}
}
