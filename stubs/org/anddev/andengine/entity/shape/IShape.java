/* Stand-in for AndEngine GLES1's IShape: a sized entity that collides and takes touches. */
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.input.touch.TouchEvent;

public interface IShape extends IEntity {
	float getWidth();

	float getHeight();

	boolean collidesWith(IShape pOtherShape);

	boolean contains(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
