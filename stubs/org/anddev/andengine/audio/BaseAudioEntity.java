/* Stand-in for AndEngine GLES1's audio entity: a clip with a volume; nothing is heard. */
package org.anddev.andengine.audio;

public abstract class BaseAudioEntity {
	private float mVolume = 1.0f;

	public float getVolume() {
		return mVolume;
	}

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public abstract void play();
}
