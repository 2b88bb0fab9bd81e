/*
 * A menu entry whose label can be changed after it is created: a ChangeableText that also meets
 * the menu item contract, with a fixed integer ID and no visual reaction to selection.
 */
package com.Zentalia;

import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableTextMenuItem extends ChangeableText implements IMenuItem
{

    // ===========================================================
    // Fields
    // ===========================================================

    private final int mID;

    // ===========================================================
    // Constructors
    // ===========================================================

    public ChangeableTextMenuItem(final int pID, final Font pFont, final String pText) {
      // The item is created at the origin, and whatever lays out the menu decides where it
      // appears.
      super(0, 0, pFont, pText);
      this.mID = pID;
    }
    
    /**
     * pMaxLenght reserves room for later, longer labels, while the other constructor sizes the
     * text buffer to the first string only.
     */
    public ChangeableTextMenuItem(final int pID, final Font pFont, final String pText, final int pMaxLenght) {
      super(0, 0, pFont, pText, pMaxLenght);
      this.mID = pID;
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    @Override
    public void setText(String pText) {
     super.setText(pText);
    }

    @Override
    public int getID() {
      return this.mID;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================

    @Override
    public void onSelected() {
    }

    /**
     * Both selection callbacks are empty, so highlighting does not change the label.
     */
    @Override
    public void onUnselected() {
    }
}
