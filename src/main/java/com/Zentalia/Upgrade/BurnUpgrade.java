/*
 * Builds the Burn upgrade page. A Burn skill instance is created at zero position and size only to
 * supply the description, icon and name. Three buttons, labelled Damage, Duration and Area, each
 * open a purchase board for upgrade index 0, 1 or 2.
 */
package com.Zentalia.Upgrade;

import com.Zentalia.GameScene;
import com.Zentalia.MySelectButton;
import com.Zentalia.Skills.Burn;

import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BurnUpgrade extends SkillUpgrade {
	Burn burnSkill;
	
	public BurnUpgrade(GameScene gs) {
		super(gs);
		burnSkill = new Burn(0,0,0,0,mTXM.mBurnRegion.clone(),"Burn",gs);
		displaySkillDescription(burnSkill);


		// The buttons share a left edge and stack downward, each y being a growing multiple of gap
		// plus another 60 fixed-height units per step.
		float diplayPosX = gs.getFixedWidth(80);
		float gap = gs.getFixedHeight(40);
		
		MySelectButton BurnLv = new MySelectButton(diplayPosX,1f*gap+gs.getFixedHeight(0), gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()),
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone())
		{
			@Override 
			public boolean setAction(TouchEvent pEvent, float pX, float pY,boolean s) {
				// The index passed to makeBoard selects which upgrade track the board offers for
				// this button.
				makeBoard(burnSkill,this,mTXM.mBurnRegion.clone(),0);
				return true;
			}
		};
		// The label is centred horizontally and nudged up by 3 fixed-height units.
		BurnLv.UseButtonText(mTXM.mFont, "Damage",0,gs.getFixedHeight(-3));
		add(BurnLv);
		
		
		MySelectButton BurnDur = new MySelectButton(diplayPosX,1.3f*gap+gs.getFixedHeight(60),gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()),
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone())
		{
			@Override 
			public boolean setAction(TouchEvent pEvent, float pX, float pY,boolean s) {
				makeBoard(burnSkill,this,mTXM.mBurnRegion.clone(),1);
				return true;
			}
		};
		BurnDur.UseButtonText(mTXM.mFont, "Duration",0,gs.getFixedHeight(-3));
		add(BurnDur);
		
		MySelectButton BurnArea = new MySelectButton(diplayPosX,1.6f*gap+gs.getFixedHeight(120), gs.getFixedWidth(mTXM.mShopButtonTextureRegion.getTileWidth()),
				gs.getFixedHeight(mTXM.mShopButtonTextureRegion.getTileHeight()), mTXM.mShopButtonTextureRegion.clone())
		{
			@Override 
			public boolean setAction(TouchEvent pEvent, float pX, float pY,boolean s) {
				makeBoard(burnSkill,this,mTXM.mBurnRegion.clone(),2);
				return true;
			}
		};
		BurnArea.UseButtonText(mTXM.mFont, "Area",0,gs.getFixedHeight(-3));
		add(BurnArea);
		
	}

	@Override
	public TiledTextureRegion getIcon(){
		return burnSkill.getTextureRegion();
	}
	
	@Override
	public String getName(){
		return burnSkill.getSkillName();
	}
	
}
