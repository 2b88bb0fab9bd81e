/*
 * An HP bar drawn as a red sprite under a green one held in a ClippingEntity. Damage shrinks the
 * scissor box, so less green shows and the red shows through. Flipping mirrors both sprites and
 * makes damage remove the green from the left.
 */
package com.Zentalia;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class HpBar extends Entity {
    public float mDamage;
    public int mX, mY, mWidth, mHeight;
    ClippingEntity mClipper;
    Sprite red, green;
    float mOneHP;
    public float Currenthp;
    HpBar self;

    public HpBar(final float pX, final float pY, final float pWidth, final float pHeight, final TextureRegion pRedRegion, final TextureRegion pGreenRegion,
         final float pMaxHP, final boolean pFlip) {
      super(pX, pY);

      this.mX = (int) pX;
      this.mY = (int) pY;
      this.mWidth = (int) pWidth;
      this.mHeight = (int) pHeight; 
      // Pixels per hp point, raised to at least 1: width 100 and max 200 give 0.5, which is
      // clamped to 1, so the green is gone after 100 damage.
      this.mOneHP = this.mWidth / pMaxHP;
      Currenthp = pMaxHP;
      if (this.mOneHP < 1)
        this.mOneHP = 1;

      red = new Sprite(0, 0, pWidth, pHeight, pRedRegion);
      this.mClipper = new ClippingEntity(0, 0, this.mX, this.mY, (int) pWidth, (int) pHeight);
      green = new Sprite(0, 0, pWidth, pHeight, pGreenRegion);

      if (pFlip) {
        this.red.setFlippedHorizontal(true);
        this.green.setFlippedHorizontal(true);
        this.mClipper.setFlip(true);
      }

      this.attachChild(red);
      // The clipper is attached after red so the green part draws over it.
      this.attachChild(this.mClipper);
      this.mClipper.attachChild(green);
      self = this;
    }
    
	@Override
	public void setPosition(final float pX, final float pY) {
		super.setPosition(pX, pY);
		// This keeps the scissor box on the bar, because the clipper uses its own screen pixel
		// coordinates rather than following its parent.
		mClipper.setClipPosition(pX, pY);
	}
	
    public void UpDateHP(final float damage) {
      mClipper.renewHP(this.mOneHP * damage);
    }
}
