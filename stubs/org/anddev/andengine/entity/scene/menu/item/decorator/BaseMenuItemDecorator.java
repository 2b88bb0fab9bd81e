/* Stand-in for AndEngine GLES1's menu item decorator: acts on the item it wraps and stands for it. */
package org.anddev.andengine.entity.scene.menu.item.decorator;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public abstract class BaseMenuItemDecorator implements IMenuItem {
	private final IMenuItem mMenuItem;

	public BaseMenuItemDecorator(final IMenuItem pMenuItem) {
		mMenuItem = pMenuItem;
	}

	public IMenuItem getMenuItem() {
		return mMenuItem;
	}

	public int getID() {
		return mMenuItem.getID();
	}

	public void onSelected() {
		mMenuItem.onSelected();
	}

	public void onUnselected() {
		mMenuItem.onUnselected();
	}

	public float getX() {
		return mMenuItem.getX();
	}

	public float getY() {
		return mMenuItem.getY();
	}

	public float getWidth() {
		return mMenuItem.getWidth();
	}

	public float getHeight() {
		return mMenuItem.getHeight();
	}

	public void setPosition(final float pX, final float pY) {
		mMenuItem.setPosition(pX, pY);
	}

	public void setScale(final float pScale) {
		mMenuItem.setScale(pScale);
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		mMenuItem.setColor(pRed, pGreen, pBlue);
	}

	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
		mMenuItem.setBlendFunction(pSourceBlendFunction, pDestinationBlendFunction);
	}
}
