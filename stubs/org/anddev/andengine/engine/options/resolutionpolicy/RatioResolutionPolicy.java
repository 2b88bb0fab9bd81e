/* Stand-in for AndEngine GLES1's RatioResolutionPolicy: nothing renders here, so no view is sized by it. */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
