/*
 * A button sprite that shows tile 0 when up and tile 1 while pressed, and can carry a centred text
 * label. A touch down marks the press. A touch up calls setAction only if that press is still
 * active. A point outside the bounds, reported through contains, cancels the press.
 * onManagedUpdate reapplies the label colour and position every frame from the stored fields, so
 * the label follows the tile. setAction does nothing here and returns true; a subclass can
 * override it to react to a click.
 */
package com.Zentalia;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MyButton extends AnimatedSprite {

	private Text mButtonText;
	/**
	 * Label colour used while tile 0 (up) is shown; white unless setTextColor changes it.
	 */
	private float R = 1f,G = 1f,B = 1f;
	/**
	 * Label colour used while tile 1 (down) is shown; black by default.
	 */
	private float dR = 0f,dG = 0f,dB = 0f;
	/**
	 * Label rest position recorded by UseButtonText; each frame places the label from these
	 * values.
	 */
	private float textX,textY;
	
	/**
	 * Returned from onAreaTouched; false unless setCannotCancel(true) is called.
	 */
	private boolean CannotCancel = false;
	/**
	 * Tile index that toggle() applies: 0 is up, 1 is pressed.
	 */
	private int toogleBox = 0;
	/**
	 * -1 before any touch, 1 after a down, and 0 after an up or after a point outside the bounds.
	 */
	private int clicked;

	public MyButton(float posX, float posY, float width, float height,
			TiledTextureRegion normalButton) {
		super(posX, posY, width, height, normalButton);
		setPosition(posX, posY);
		this.setCurrentTileIndex(0);
		clicked = -1;
	}

	public MyButton(float posX, float posY, TiledTextureRegion normalButton) {
		super(posX, posY, normalButton);
		setPosition(posX, posY);
		this.setCurrentTileIndex(0);
		clicked = -1;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_UP:
			// Fires only when the down was seen here. If the finger went down elsewhere and was
			// lifted on the button, clicked is -1 or 0, so nothing fires.
			if (clicked == 1) {
				setAction(pSceneTouchEvent,pX,pY,true);
			}
			toogleBox = 0;
			clicked = 0;
			break;
		default:
			break;
		case TouchEvent.ACTION_DOWN:
			toogleBox = 1;
			clicked = 1;
			break;
		}
		// Runs for every action, moves included, so the tile always matches toogleBox.
		toggle();
		return CannotCancel;
	}

	@Override
	public boolean contains(float pX, float pY) {
		// A point outside the sprite clears the press, so a later up outside the bounds does not
		// fire setAction.
		if (!super.contains(pX, pY)) {
			toogleBox = 0;
			clicked = 0;
			toggle();
			return false;
		}
		return true;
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
				// Pushes the label down by a tenth of its height while pressed; a 30-unit tall
				// label sits 3 units lower.
				mButtonText.setPosition(textX,textY+mButtonText.getHeight()/10f);
			}
		}
	}

	private void toggle() {
		this.setCurrentTileIndex(toogleBox);
	}
	
	public void setCannotCancel(boolean CannotCancel){
		this.CannotCancel = CannotCancel;
	}
	
	public boolean setAction(final TouchEvent pEvent, final float paraFloot1,final float paraFloot2,boolean isClicked) {
		return true;
	}

	
	public void UseButtonText(Font f,String abc,float right,float bottom){
		// Removes the earlier label so that repeated calls do not stack text.
		if(mButtonText!=null){
			mButtonText.detachSelf();
		}
		
		mButtonText = new Text(0, 0, f, abc);
		// Centres the label in the button, then applies the offsets. With a button 200 wide and
		// text 80 wide, x = 100 - 40 + right = 60 + right.
		mButtonText.setPosition(this.getWidth()/ 2- mButtonText.getWidth()/ 2+ right,
						this.getHeight()/ 2- mButtonText.getHeight()/ 2 + bottom);
		
		textX = mButtonText.getX();
		textY = mButtonText.getY();
		
		this.attachChild(mButtonText);
	}
	
	public void UseButtonText(Font f,String abc,float right,float bottom,float Scale){
		if(mButtonText!=null){
			mButtonText.detachSelf();
		}
		
		mButtonText = new Text(0, 0, f, abc);
		// Scales before the label is centred.
		mButtonText.setScale(Scale);
		mButtonText.setPosition(this.getWidth()/ 2- mButtonText.getWidth()/ 2+ right,
						this.getHeight()/ 2- mButtonText.getHeight()/ 2 + bottom);
		
		textX = mButtonText.getX();
		textY = mButtonText.getY();
		
		this.attachChild(mButtonText);
	}
	
	public Text getText(){
		return mButtonText;
	}
	public void setTextScale(float  scale){
		// Uses mButtonText, so UseButtonText must have run first. The resting y becomes the
		// current y plus a tenth of the button height.
		mButtonText.setScale(scale);
		textY = mButtonText.getY() + this.getHeight()/10f;
	}
	public void setTextColor(float R,float G,float B){
		this.R = R;
		this.G = G;
		this.B = B;
	}
	public void setTextDownColor(float R,float G,float B){
		// Colours are used only while tile 1 is shown.
		dR = R;
		dG = G;
		dB = B;
	}
}
