/* Stand-in for AndEngine GLES1's MenuScene: a scene of menu items that its animator lays out. */
package org.anddev.andengine.entity.scene.menu;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.animator.AlphaMenuAnimator;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.scene.menu.item.decorator.BaseMenuItemDecorator;

public class MenuScene extends Scene {
	private final Camera mCamera;
	private final ArrayList<IMenuItem> mMenuItems = new ArrayList<IMenuItem>();
	private AlphaMenuAnimator mMenuAnimator = new AlphaMenuAnimator();

	public MenuScene(final Camera pCamera) {
		mCamera = pCamera;
	}

	/** A decorated item is attached as the item it wraps. */
	public void addMenuItem(final IMenuItem pMenuItem) {
		// No touch area is registered here; AndEngine's MenuScene registers each added item.
		mMenuItems.add(pMenuItem);
		IMenuItem item = pMenuItem;
		while (item instanceof BaseMenuItemDecorator)
			item = ((BaseMenuItemDecorator) item).getMenuItem();
		attachChild((Entity) item);
	}

	public void setMenuAnimator(final AlphaMenuAnimator pMenuAnimator) {
		mMenuAnimator = pMenuAnimator;
	}

	public void buildAnimations() {
		mMenuAnimator.buildAnimations(mMenuItems, mCamera.getWidth(), mCamera.getHeight());
	}
}
