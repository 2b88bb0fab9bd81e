/* Stand-in for AndEngine GLES1's MusicFactory: music from the sound assets. */
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

import org.anddev.andengine.audio.AudioAssets;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Music createMusicFromAsset(final MusicManager pMusicManager, final Context pContext,
			final String pAssetPath) throws IOException {
		// Only checks the asset opens; AndEngine prepares a MediaPlayer from it.
		AudioAssets.check(pContext, sAssetBasePath + pAssetPath);
		final Music music = new Music();
		pMusicManager.mMusicManaged.add(music);
		return music;
	}
}
