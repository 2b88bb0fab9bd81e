/* Stand-in for AndEngine GLES1's SoundManager: keeps the sounds created for it. */
package org.anddev.andengine.audio.sound;

import java.util.ArrayList;

public class SoundManager {
	final ArrayList<Sound> mSoundsManaged = new ArrayList<Sound>();
}
