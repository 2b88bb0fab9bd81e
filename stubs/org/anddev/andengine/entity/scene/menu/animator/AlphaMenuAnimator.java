/* Stand-in for AndEngine GLES1's AlphaMenuAnimator: lays the items out centred on the camera. */
package org.anddev.andengine.entity.scene.menu.animator;

import java.util.ArrayList;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;

public class AlphaMenuAnimator {
	public void buildAnimations(final ArrayList<IMenuItem> pMenuItems, final float pCameraWidth,
			final float pCameraHeight) {
		// No fade-in here, unlike AndEngine's AlphaMenuAnimator.
		float height = 0;
		for (final IMenuItem item : pMenuItems)
			height += item.getHeight();
		float y = (pCameraHeight - height) / 2;
		for (final IMenuItem item : pMenuItems) {
			item.setPosition((pCameraWidth - item.getWidth()) / 2, y);
			y += item.getHeight();
		}
	}
}
