/* Stand-in for AndEngine GLES1's Music: keeps volume, looping, playing and position; nothing is heard. */
package org.anddev.andengine.audio.music;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
	private boolean mPlaying, mLooping;
	private int mPositionMillis;

	/**
	 * This only marks the music as playing, unlike AndEngine, which starts its MediaPlayer.
	 */
	@Override
	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public void seekTo(final int pMilliseconds) {
		mPositionMillis = pMilliseconds;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}
}
