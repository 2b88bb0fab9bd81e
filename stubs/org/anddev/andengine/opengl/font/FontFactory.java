/* Stand-in for AndEngine GLES1's FontFactory: fonts from the font assets. */
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	/** The atlas, colours and stroke only matter to drawing, which does not happen here. */
	public static Font createStrokeFromAsset(final BitmapTextureAtlas pAtlas, final Context pContext,
			final String pAssetPath, final float pSize, final boolean pAntiAlias, final int pColor,
			final int pStrokeWidth, final int pStrokeColor) {
		return new Font(Typeface.createFromAsset(pContext.getAssets(), sAssetBasePath + pAssetPath), pSize);
	}
}
