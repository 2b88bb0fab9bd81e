/* Stand-in for AndEngine GLES1's IMenuItem: what a menu scene and its decorators use of an item. */
package org.anddev.andengine.entity.scene.menu.item;

public interface IMenuItem {
	int getID();

	void onSelected();

	void onUnselected();

	float getX();

	float getY();

	float getWidth();

	float getHeight();

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setColor(float pRed, float pGreen, float pBlue);

	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
