/* Stand-in for AndEngine GLES1's Line: a shape from one point to another. */
package org.anddev.andengine.entity.primitive;

import org.anddev.andengine.entity.shape.Shape;

public class Line extends Shape {
	/**
	 * pLineWidth is ignored in this stub; AndEngine's Line keeps it.
	 */
	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}
}
