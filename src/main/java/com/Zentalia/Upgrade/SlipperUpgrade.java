/*
 * Slipper upgrade panel: it builds one Slipper skill, shows its general description and adds three
 * stacked buttons labelled Damage, Critical and Multishot. Each button opens the shared upgrade
 * board for properties 0, 1 and 2 of that skill, and the panel's name and icon come from the same
 * skill.
 */
package com.Zentalia.Upgrade;

import com.Zentalia.GameScene;
import com.Zentalia.MySelectButton;
import com.Zentalia.Skills.Slipper;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class SlipperUpgrade extends SkillUpgrade {
	Slipper slipper;

	public SlipperUpgrade(final GameScene gs){
		super(gs);
	    // Zero position and size; here the object only supplies description, levels, costs, name
	    // and icon.
	    slipper = new Slipper(0, 0, 0, 0, mTXM.mSlipperRegion.clone(), "Slipper", gs);
	    displaySkillDescription(slipper);

		// This local shadows the field, and positions are relative to skillBoard because add makes
		// the buttons its children.
		float buttonHeight = gs.getFixedHeight(40f);
		float diplayPosX = gs.getFixedWidth(80f);
		//Slipper button
		MySelectButton slipperLv =  new MySelectButton(diplayPosX, buttonHeight + gs.getFixedHeight(0f), gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()), gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()),
				mTXM.mShopButtonTextureRegion.clone()) {
			@Override
			public boolean setAction(TouchEvent pEvent, float pX,  float pY, boolean s){
				// Passing this lets makeBoard reset the other buttons; index 0 selects the damage
				// property.
				makeBoard(slipper, this, mTXM.mSlipperRegion.clone(), 0);
				return true;
			}
		};
		slipperLv.UseButtonText(mTXM.mFont, "Damage", 0, gs.getFixedHeight(-3f));
		add(slipperLv);
		
		// Stacked at 1.3 times buttonHeight plus 60 scaled units, below the Damage button.
		MySelectButton slipperCrit =  new MySelectButton(diplayPosX, buttonHeight *1.3f + gs.getFixedHeight(60f), gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()),
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone()){
			@Override
			public boolean setAction(TouchEvent pEvent, float pX,  float pY, boolean s){
				makeBoard(slipper, this, mTXM.mSlipperRegion.clone(), 1);
				return true;
			}
		};
		slipperCrit.UseButtonText(mTXM.mFont, "Critical", 0, gs.getFixedHeight(-3f));
		add(slipperCrit);
		
		// Stacked at 1.6 times buttonHeight plus 120 scaled units; index 2 selects multishot.
		MySelectButton slipperMulti =  new MySelectButton(diplayPosX, buttonHeight *1.6f + gs.getFixedHeight(120f), gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()), 
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone()){
			@Override
			public boolean setAction(TouchEvent pEvent, float pX,  float pY, boolean s){
				makeBoard(slipper, this, mTXM.mSlipperRegion.clone(), 2);
				return true;
			}
		};
		slipperMulti.UseButtonText(mTXM.mFont, "Multishot", 0, gs.getFixedHeight(-3f));
		add(slipperMulti);
	    	    
	}
	@Override
	public String getName() {
		// The panel's name comes from the Slipper built in the constructor.
		return slipper.getSkillName();
	}

	@Override
	public TiledTextureRegion getIcon() {
		return slipper.getTextureRegion();
	}

}
