/* Stand-in for AndEngine GLES1's Font: a typeface at a size; text measures by its characters. */
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

public class Font {
	/** Width of one character as a share of the font size. */
	private static final float CHARACTER_WIDTH = 0.6f;

	private final Typeface mTypeface;
	private final float mSize;

	public Font(final Typeface pTypeface, final float pSize) {
		mTypeface = pTypeface;
		mSize = pSize;
	}

	public float getLineHeight() {
		return mSize;
	}

	public float getStringWidth(final String pText) {
		int longest = 0;
		for (final String line : pText.split("\n"))
			longest = Math.max(longest, line.length());
		// Fixed character width; AndEngine measures each glyph.
		return longest * mSize * CHARACTER_WIDTH;
	}

	public float getStringHeight(final String pText) {
		return pText.split("\n", -1).length * mSize;
	}
}
