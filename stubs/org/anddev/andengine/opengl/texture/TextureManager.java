/* Stand-in for AndEngine GLES1's TextureManager: loading marks textures as loaded to hardware. */
package org.anddev.andengine.opengl.texture;

public class TextureManager {
	public void loadTextures(final Texture... pTextures) {
		for (final Texture texture : pTextures)
			texture.setLoadedToHardware(true);
	}
}
