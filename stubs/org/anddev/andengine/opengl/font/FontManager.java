/* Stand-in for AndEngine GLES1's FontManager: keeps the fonts that were loaded. */
package org.anddev.andengine.opengl.font;

import java.util.ArrayList;
import java.util.Collections;

public class FontManager {
	private final ArrayList<Font> mFontsManaged = new ArrayList<Font>();

	public void loadFonts(final Font... pFonts) {
		Collections.addAll(mFontsManaged, pFonts);
	}
}
