/* Stand-in for AndEngine GLES1's SoundFactory: sounds from the sound assets. */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.AudioAssets;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		// Only checks the asset opens; AndEngine loads it into the manager's SoundPool.
		AudioAssets.check(pContext, sAssetBasePath + pAssetPath);
		final Sound sound = new Sound();
		pSoundManager.mSoundsManaged.add(sound);
		return sound;
	}
}
