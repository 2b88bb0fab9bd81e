/* Stand-in for AndEngine GLES1's Sound: a clip with a volume; playing it makes no sound here. */
package org.anddev.andengine.audio.sound;

import org.anddev.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
	/**
	 * This plays nothing, unlike AndEngine, which plays the clip through a SoundPool.
	 */
	@Override
	public void play() {
	}
}
