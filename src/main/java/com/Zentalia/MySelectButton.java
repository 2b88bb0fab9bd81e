/*
 * A selectable button sprite: tile 0 is unselected and tile 1 is selected. A touch down on an
 * unselected button selects it and calls setAction. A touch down on a selected button clears it
 * only when setUnselectable(true) was set, and then also calls setAction. Touch up does nothing.
 * resetButton clears the selection without calling setAction. As in MyButton, onManagedUpdate sets
 * the label colour and vertical offset from the current tile every frame.
 */
package com.Zentalia;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MySelectButton extends AnimatedSprite {

	private Text mButtonText;
	/**
	 * Selection state, visible to subclasses.
	 */
	protected boolean Selected = false;
	/**
	 * Tile index that toggle() applies on every touch event.
	 */
	protected int toogleBox = 0;
	/**
	 * False by default, so a second press leaves the button selected.
	 */
	private boolean unselectable = false;
	
	private float R = 1f,G = 1f,B = 1f;
	private float dR = 0f,dG = 0f,dB = 0f;
	private float textX,textY;

	public MySelectButton(float posX, float posY, float width, float height,
			TiledTextureRegion normalButton) {
		super(posX, posY, width, height, normalButton);
		setPosition(posX, posY);
		this.setCurrentTileIndex(0);
	}

	public MySelectButton(float posX, float posY, TiledTextureRegion normalButton) {
		super(posX, posY, normalButton);
		setPosition(posX, posY);
		this.setCurrentTileIndex(0);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_UP:
			break;
		default:
			break;
		case TouchEvent.ACTION_DOWN:
			// With unselectable false, the first down selects and later downs change nothing; with
			// it true, each down flips the state.
			if(!Selected){
				toogleBox = 1;
				Selected = true;
				setAction(pSceneTouchEvent,pX,pY,true);
			}else if(unselectable){
				toogleBox = 0;
				Selected = false;
				setAction(pSceneTouchEvent,pX,pY,true);
			}
			break;
		}
		// Runs for every action, so the tile always matches toogleBox.
		toggle();
		// The return value comes from the superclass handler.
		return super.onAreaTouched(pSceneTouchEvent, pX, pY);
	}

	@Override
	public boolean contains(float pX, float pY) {
		return super.contains(pX, pY);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mButtonText != null) {
			if (this.getCurrentTileIndex() == 0) {
				mButtonText.setColor(R, G, B);
				mButtonText.setPosition(textX,textY);
			} else if (this.getCurrentTileIndex() == 1) {
				mButtonText.setColor(dR, dG, dB);
				// Pushes the label down by a tenth of its height while selected.
				mButtonText.setPosition(textX,textY+mButtonText.getHeight()/10f);
			}
		}
	}

	private void toggle() {
		this.setCurrentTileIndex(toogleBox);
	}

	public boolean setAction(final TouchEvent pEvent, final float paraFloot1,final float paraFloot2,boolean isClicked) {
		return true;
	}
	
	public void setUnselectable(boolean unselectable){
		this.unselectable = unselectable;
	}
	
	public void UseButtonText(Font f,String abc,float right,float bottom){
		mButtonText = new Text(0, 0, f, abc);
		// Centres the label, then applies the offsets. With a 200-wide button and 80-wide text, x
		// = 60 + right.
		mButtonText.setPosition(this.getWidth()/ 2
				- mButtonText.getWidth()/ 2+ right,
				this.getHeight()/ 2
						- mButtonText.getHeight()/ 2 + bottom);
		
		textX = mButtonText.getX();
		textY = mButtonText.getY();
		
		this.attachChild(mButtonText);
	}
	
	public Text getText(){
		return mButtonText;
	}
	public void setTextScale(float  scale){
		// Uses mButtonText, so UseButtonText must have run first.
		mButtonText.setScale(scale);
		textY = mButtonText.getY() + this.getHeight()/10f;
	}
	public void setTextColor(float R,float G,float B){
		this.R = R;
		this.G = G;
		this.B = B;
	}
	public void setTextDownColor(float R,float G,float B){
		dR = R;
		dG = G;
		dB = B;
	}
	
	/**
	 * Returns the button to unselected and tile 0 without calling setAction.
	 */
	public void resetButton(){
		toogleBox = 0;
		this.setCurrentTileIndex(0);
		Selected = false;
	}
}
