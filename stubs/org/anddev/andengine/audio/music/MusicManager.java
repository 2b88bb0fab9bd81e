/* Stand-in for AndEngine GLES1's MusicManager: keeps the music created for it. */
package org.anddev.andengine.audio.music;

import java.util.ArrayList;

public class MusicManager {
	final ArrayList<Music> mMusicManaged = new ArrayList<Music>();
}
