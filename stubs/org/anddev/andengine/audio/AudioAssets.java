/* Part of the AndEngine GLES1 stand-in: opens an audio asset, so a missing one is an IOException. */
package org.anddev.andengine.audio;

import android.content.Context;

import java.io.IOException;

public class AudioAssets {
	public static void check(final Context pContext, final String pAssetPath) throws IOException {
		pContext.getAssets().open(pAssetPath).close();
	}
}
