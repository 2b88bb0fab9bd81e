/*
 * Builds the normal-attack upgrade page, where a NormalAttack instance made at zero position and
 * size supplies the description, icon and name, and a single Damage button opens the purchase
 * board for upgrade index 0.
 */
package com.Zentalia.Upgrade;

import com.Zentalia.GameScene;
import com.Zentalia.MySelectButton;
import com.Zentalia.Skills.NormalAttack;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class NAUpgrade extends SkillUpgrade {
	NormalAttack normalAttackSkill;
	
	public NAUpgrade(GameScene gs){
		super(gs);
		normalAttackSkill = new NormalAttack(0,0,0,0,mTXM.mNARegion.clone(), "NA", gs);
		displaySkillDescription(normalAttackSkill);
		
		float diplayPosX = gs.getFixedWidth(80);
		float gap = gs.getFixedHeight(40);
		
		// The button sits at x of 80 fixed-width units, one gap down, matching the first button on
		// the Burn page.
		MySelectButton slipperLv = new MySelectButton(diplayPosX,1f*gap+gs.getFixedHeight(0), gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()),
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone())
		{
			@Override 
			public boolean setAction(TouchEvent pEvent, float pX, float pY,boolean s) {
				// The board icon comes from the slipper region, not the NA region that the page
				// icon uses.
				makeBoard(normalAttackSkill,this,mTXM.mSlipperRegion.clone(),0);
				return true;
			}
		};
		slipperLv.UseButtonText(mTXM.mFont, "Damage",0,gs.getFixedHeight(-3));
		add(slipperLv);
		
		// Created but never added to the board
		MySelectButton slipperCritLv = new MySelectButton(diplayPosX,1.3f*gap+gs.getFixedHeight(60),gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()),
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone())
		{
			@Override 
			public boolean setAction(TouchEvent pEvent, float pX, float pY,boolean s) {
				makeBoard(normalAttackSkill,this,mTXM.mSlipperRegion.clone(),1);
				return true;
			}
		};
	
	}
	
	@Override
	public TiledTextureRegion getIcon(){
		return normalAttackSkill.getTextureRegion();
	}
	
	@Override
	public String getName(){
		return normalAttackSkill.getSkillName();
	}
	
}
