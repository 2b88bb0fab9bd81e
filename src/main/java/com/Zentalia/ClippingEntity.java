/*
 * Draws its children only inside a screen rectangle by turning on the OpenGL scissor test around
 * the normal child drawing, and can shrink that rectangle from either side to show damage.
 */
package com.Zentalia;

import javax.microedition.khronos.opengles.GL10;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;

public class ClippingEntity extends Entity {
    protected int mWidth, mLastWidth, mHeight;
    protected int mX, mY;
    protected boolean mFlip;

    public ClippingEntity(final float pX, final float pY, final float x, final float y,
         final int pWidth, final int pHeight) {
      super(pX, pY);

      this.mWidth = pWidth;
      this.mLastWidth = pWidth;
      this.mHeight = pHeight;
      this.mX = (int) x;
      this.mY = (int) y;
      this.mFlip = false;
    }
    
    public ClippingEntity() {}

    @Override
    protected void onManagedDraw(final GL10 pGL, final Camera pCamera) {
      pGL.glEnable(GL10.GL_SCISSOR_TEST);
      // glScissor measures y from the bottom of the window: a raw height of 480 with mY 20 and
      // mHeight 10 gives a box that starts at 450.
      pGL.glScissor(this.mX,(int)(pCamera.getHeightRaw() - (this.mHeight + this.mY)), this.mWidth, this.mHeight);
      super.onManagedDraw(pGL, pCamera);
      pGL.glDisable(GL10.GL_SCISSOR_TEST);
    }
    
    public void setClipPosition(final float x, final float y) {
      this.mX = (int) x;
      this.mY = (int) y;
    }

    public void setFlip(final boolean pFlip) {
      this.mFlip = pFlip;
    }

    /**
     * When unflipped, the width shrinks so the right part is cut. When flipped, mX moves right as
     * the width shrinks, so the left part is cut.
     */
    public void renewHP(final float dmg) {
      if (mWidth > 0 && !mFlip) // left to right : get the right part
        this.mWidth -= (int) dmg;
      else if (this.mX < this.mX + this.mWidth && mFlip) { 
        this.mX += (int) dmg;
        this.mWidth -= (int) dmg;
      }         
    }
}
