/* Stand-in for AndEngine GLES1's ColorMenuItemDecorator: colours the item by its selection. */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public class ColorMenuItemDecorator extends BaseMenuItemDecorator {
	private final float[] mSelectedColor, mUnselectedColor;

	public ColorMenuItemDecorator(final IMenuItem pMenuItem, final float pSelectedRed, final float pSelectedGreen,
			final float pSelectedBlue, final float pUnselectedRed, final float pUnselectedGreen,
			final float pUnselectedBlue) {
		super(pMenuItem);
		mSelectedColor = new float[] { pSelectedRed, pSelectedGreen, pSelectedBlue };
		mUnselectedColor = new float[] { pUnselectedRed, pUnselectedGreen, pUnselectedBlue };
		onUnselected();
	}

	@Override
	public void onSelected() {
		super.onSelected();
		setColor(mSelectedColor[0], mSelectedColor[1], mSelectedColor[2]);
	}

	@Override
	public void onUnselected() {
		super.onUnselected();
		setColor(mUnselectedColor[0], mUnselectedColor[1], mUnselectedColor[2]);
	}
}
