/*
 * A HUD for tappable button sprites: each added sprite is attached for drawing and registered as a
 * touch area. Touch binding is enabled, so a pressed button keeps receiving the rest of its touch.
 */
package com.Zentalia;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.sprite.AnimatedSprite;

public class GameGUI extends HUD {

	public GameGUI() {
		this.setTouchAreaBindingEnabled(true);
	}

	public void addButton(AnimatedSprite buttonSprite) {
		this.attachChild(buttonSprite);
		this.registerTouchArea(buttonSprite);
	}
	public void addButton(AnimatedSprite... buttonSprite) {
		for(int i=0; i<buttonSprite.length; i++){
			this.attachChild(buttonSprite[i]);
			this.registerTouchArea(buttonSprite[i]);
		}
	}

}
