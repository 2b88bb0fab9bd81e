/* Stand-in for AndEngine GLES1's Texture: loaded to hardware or not; size and options only matter to drawing. */
package org.anddev.andengine.opengl.texture;

public abstract class Texture {
	private boolean mLoadedToHardware;

	public Texture(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}

	public boolean isLoadedToHardware() {
		return mLoadedToHardware;
	}

	public void setLoadedToHardware(final boolean pLoadedToHardware) {
		mLoadedToHardware = pLoadedToHardware;
	}
}
