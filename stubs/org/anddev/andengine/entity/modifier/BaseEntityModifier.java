/* Stand-in for AndEngine GLES1's base modifier: finish state, removal flag, finish callback, clone. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class BaseEntityModifier implements IEntityModifier, Cloneable {
	protected boolean mFinished;
	private boolean mRemoveWhenFinished = true;

	public boolean isFinished() {
		return mFinished;
	}

	public boolean isRemoveWhenFinished() {
		return mRemoveWhenFinished;
	}

	public void setRemoveWhenFinished(final boolean pRemoveWhenFinished) {
		mRemoveWhenFinished = pRemoveWhenFinished;
	}

	public void reset() {
		mFinished = false;
	}

	protected void finish(final IEntity pItem) {
		mFinished = true;
		onModifierFinished(pItem);
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	/** A fresh copy with its own progress. */
	@Override
	public IEntityModifier clone() {
		try {
			final BaseEntityModifier copy = (BaseEntityModifier) super.clone();
			copy.onCloned();
			copy.reset();
			return copy;
		} catch (final CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** Gives a copy its own parts before it is reset. */
	protected void onCloned() {
	}

	static IEntityModifier[] cloneAll(final IEntityModifier[] pModifiers) {
		final IEntityModifier[] copies = new IEntityModifier[pModifiers.length];
		for (int i = 0; i < pModifiers.length; i++)
			copies[i] = pModifiers[i].clone();
		return copies;
	}
}
