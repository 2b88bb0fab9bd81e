/* Stand-in for AndEngine GLES1's ScaleMenuItemDecorator: scales the item by its selection. */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public class ScaleMenuItemDecorator extends BaseMenuItemDecorator {
	private final float mSelectedScale, mUnselectedScale;

	public ScaleMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedScale,
			final float pUnselectedScale) {
		super(pMenuItem);
		mSelectedScale = pSelectedScale;
		mUnselectedScale = pUnselectedScale;
		onUnselected();
	}

	@Override
	public void onSelected() {
		super.onSelected();
		setScale(mSelectedScale);
	}

	@Override
	public void onUnselected() {
		super.onUnselected();
		setScale(mUnselectedScale);
	}
}
