/*
 * Builds the between-days upgrade screen: a background, a HUD with gold, navigation buttons and a
 * description board, and one skill upgrade panel shown at a time. The constructor plays the
 * upgrade music, shows ads and opens skill index 0. The up and down buttons move that index within
 * 0..mNumberOfSkills, and changeSkill swaps the matching upgrade object and its icon into the
 * scene. BACK saves and returns to the start scene. NEXT DAY saves, hides ads, fades to black and
 * then starts the game scene.
 */
package com.Zentalia;

import android.content.Context;

import com.Zentalia.Upgrade.BurnUpgrade;
import com.Zentalia.Upgrade.NAUpgrade;
import com.Zentalia.Upgrade.SkillUpgrade;
import com.Zentalia.Upgrade.SlipperUpgrade;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class MyUpgradeScene extends GameScene {
	
	/**
	 * Points at this same instance; the anonymous button handlers reach the scene's GUI and
	 * changeSkill through it.
	 */
	public MyUpgradeScene selfScene;
	
	public ChangeableText money;
	MyButton mMoney;
	MyButton mIcon;

	Text nextText;
	
	float mTotalWidth;
	float mTotalHeight;
	
	/**
	 * Index of the skill now shown; changeSkill maps 0, 1 and 2 to a specific upgrade class.
	 */
	int mCurrentSkills;
	/**
	 * Highest valid skill index, not a count: three upgrades use indexes 0..2, and the down button
	 * clamps to this value.
	 */
	int mNumberOfSkills;
	
	AnimatedSprite SkillIcon;
	
	MyButton SkillName;
	Sprite mDesBoard;
	ChangeableText desciptionText;
	
	//cover and button
	MyButton upButton;
	MyButton downButton;
	MyButton upGradeButton;
	/**
	 * Full-screen black rectangle on the HUD that fades out when the screen opens and is rebuilt
	 * to fade in before leaving for the next day.
	 */
	Shape cover;
	
	/**
	 * The upgrade panel now in the scene; changeSkill calls die() on it before creating the next
	 * one.
	 */
	SkillUpgrade skillUpgrade;
	
	//****************************Skills*********************************
	SkillUpgrade slipperUpgrade;
	SkillUpgrade burnUpgrade;
	//*******************************************************************
	
	float skillWidth;
	float skillHeight;
	
	MyUpgradeScene(Context context){
		super(context);
		setSceneLv(2);
		this.selfScene = this;
		initBackground();
		adsHandler.post(((RoachMain)mContext).showAdsRunnable);

		getmSDM().BGM_upgrade.play();
		
		mTotalWidth = 0;
		mTotalHeight = 0;
		skillWidth = getFixedHeight(20);
		skillHeight = getFixedHeight(100);
		mCurrentSkills = 0;
		mNumberOfSkills = 2; // 3 - 1
		// The upgrade and its icon are attached only here, so the screen opens on the first skill.
		changeSkill(mCurrentSkills);
	}
	
	@Override
	protected GameGUI initUI()
	{
		float paraYCoor = getFixedHeight(22);
		GameGUI Hud = new GameGUI();
		
		//background2
		Sprite mBG2 = new Sprite(0, 0, getFixedWidth(mTXM.mUpgradeBG2TextureRegion.getWidth()), getFixedHeight(mTXM.mUpgradeBG2TextureRegion.getHeight()), mTXM.mUpgradeBG2TextureRegion.clone());
		Hud.attachChild(mBG2);

		mMoney = new MyButton(getFixedWidth(582), paraYCoor, getFixedWidth(mTXM.mMoneykeyTextureRegion.getTileWidth()), getFixedHeight(mTXM.mMoneykeyTextureRegion.getTileHeight()), mTXM.mMoneykeyTextureRegion.clone());
		Hud.attachChild(mMoney);


		MyButton Back = new MyButton(getFixedWidth(24), paraYCoor, getFixedWidth(mTXM.mBackButtonTextureRegion.getTileWidth()), getFixedHeight(mTXM.mBackButtonTextureRegion.getTileHeight()), mTXM.mBackButtonTextureRegion.clone())
		{
			@Override
			public boolean setAction(TouchEvent pEvent, float paraFloot1,
					float paraFloot2, boolean isTouched) {
				MyUpgradeScene.this.getmSDM().enter.play();
				
				((RoachMain)mContext).SaveGame(mUserData);
				
				mEngine.setScene(new MyStartScene(mContext));
					return super.setAction(pEvent, paraFloot1, paraFloot2,
							isTouched);
			}
		};
		Hud.attachChild(Back);
		Back.UseButtonText(mTXM.mFont, "BACK", 0, getFixedHeight(0), 0.7f);
		Hud.registerTouchArea(Back);
		
		//Skill Name
		SkillName = new MyButton(getFixedWidth(215), paraYCoor, getFixedWidth(mTXM.mSkillNameTextureRegion.getTileWidth()), getFixedHeight(mTXM.mSkillNameTextureRegion.getTileHeight()), mTXM.mSkillNameTextureRegion.clone());
		Hud.attachChild(SkillName);
		
		mIcon = new MyButton(getFixedWidth(510), paraYCoor, getFixedWidth(mTXM.mCoinIconTextureRegion.getTileWidth()), getFixedHeight(mTXM.mCoinIconTextureRegion.getTileHeight()), mTXM.mCoinIconTextureRegion.clone());
		Hud.attachChild(mIcon);
		
		Sprite mCoin = new Sprite(getFixedWidth(10), getFixedHeight(10), getFixedWidth(mTXM.mCoinTextureRegion.getWidth()) * 0.8f, getFixedHeight(mTXM.mCoinTextureRegion.getHeight()) * 0.8f, mTXM.mCoinTextureRegion.clone());
		mIcon.attachChild(mCoin);
		
		// The text is created with room for 10 characters, so a gold value longer than that cannot
		// be shown in full.
		money = new ChangeableText(0, getFixedHeight(24), mTXM.mFont, "", "XXXXXXXXXX".length());
		
		money.setText(String.valueOf(getmUserData().gold));
		// Right-aligns the gold amount, 45 fixed-width units in from the camera's right edge,
		// using the width measured after the text is set. The position is computed only here.
		money.setPosition(mZoomCamera.getWidthRaw()-money.getWidth() - getFixedWidth(45) , money.getY());
		Hud.attachChild(money);
		
		mDesBoard = new Sprite(mZoomCamera.getWidth()-getFixedWidth(mTXM.mDescBoardTextureRegion.getWidth()), getFixedHeight(106), getFixedWidth(mTXM.mDescBoardTextureRegion.getWidth()), getFixedHeight(mTXM.mDescBoardTextureRegion.getHeight()), mTXM.mDescBoardTextureRegion.clone());
		Hud.attachChild(mDesBoard);
		
		//nextDay button
		MyButton nextDay = new MyButton(getFixedWidth(565), getFixedHeight(405), getFixedWidth(mTXM.mNextDayTextureRegion.getTileWidth()), getFixedHeight(mTXM.mNextDayTextureRegion.getTileHeight()), mTXM.mNextDayTextureRegion.clone())
		{
			@Override
			public boolean setAction(TouchEvent pEvent, float paraFloot1,
					float paraFloot2, boolean isTouched) {
			
				((RoachMain)mContext).SaveGame(mUserData);
			
				MyUpgradeScene.this.getmSDM().enter.play();
				adsHandler.post(((RoachMain)mContext).unshowAdsRunnable);
			
				// Removes the opening cover before a new one is added, so only one cover sits on
				// the HUD during the fade.
				MyUpgradeScene.this.selfScene.getGUI().detachChild(cover);  
			
				cover =  new Rectangle(0, 0, mZoomCamera.getWidth(), mZoomCamera.getHeight()); 
				cover.setColor(0, 0, 0, 0); 

				MyUpgradeScene.this.selfScene.getGUI().attachChild(cover); 
				// Fades alpha from 0 to 1 over one second. The switch to a new MyGameScene happens
				// only when this fade finishes.
				cover.registerEntityModifier(new AlphaModifier(1,0,1) 

				{
					@Override
					protected void onModifierFinished(IEntity pItem) 
					{ 
						super.onModifierFinished(pItem); 
						mEngine.setScene(new MyGameScene(mContext));  
					} 
				}); 
			
				return super.setAction(pEvent, paraFloot1, paraFloot2,
					isTouched);
			}
		};
		nextDay.UseButtonText(mTXM.mFont, "NEXT DAY", getFixedWidth(-3), 0);
		nextDay.getText().setScale(0.6f);
			
		Hud.registerTouchArea(nextDay);
		Hud.attachChild(nextDay);

		
		//Up Button
		MyButton upButton = new MyButton(getFixedWidth(47), getFixedHeight(130), getFixedWidth(mTXM.mUpButtonTextureRegion.getWidth()), getFixedHeight(mTXM.mUpButtonTextureRegion.getTileHeight()), mTXM.mUpButtonTextureRegion.clone())
		{
			@Override
			public boolean setAction(TouchEvent pEvent, float paraFloot1,
					float paraFloot2, boolean isTouched) {
				MyUpgradeScene.this.getmSDM().enter.play();
				// Pre-decrement: from index 2 a press shows 1. At 0 the index stays 0, but
				// changeSkill still runs and rebuilds the current upgrade.
				MyUpgradeScene.this.selfScene.changeSkill(mCurrentSkills > 0? --mCurrentSkills : 0);
				return super.setAction(pEvent, paraFloot1, paraFloot2,
					isTouched);
			}
		};
		Hud.registerTouchArea(upButton);
		Hud.attachChild(upButton);
		
		//Down Button
		paraYCoor = getFixedHeight(330);
		MyButton downButton = new MyButton(getFixedWidth(47), paraYCoor, getFixedWidth(mTXM.mUpButtonTextureRegion.getWidth()), getFixedHeight(mTXM.mUpButtonTextureRegion.getTileHeight()), mTXM.mUpButtonTextureRegion.clone())
		{
			@Override
			public boolean setAction(TouchEvent pEvent, float paraFloot1,
					float paraFloot2, boolean isTouched) {
				MyUpgradeScene.this.getmSDM().enter.play();
				// Pre-increment with an upper clamp: from 1 a press shows 2. At 2 the index stays
				// 2 and the same upgrade is rebuilt.
				MyUpgradeScene.this.selfScene.changeSkill(mCurrentSkills < mNumberOfSkills ? ++mCurrentSkills: mNumberOfSkills);
				return super.setAction(pEvent, paraFloot1, paraFloot2,
					isTouched);
			}
		};
		// Reuses the up-arrow texture turned upside down.
		downButton.setRotation(180);
		Hud.registerTouchArea(downButton);
		Hud.attachChild(downButton);
		
		//cover
		cover =  new Rectangle(0, 0, mZoomCamera.getWidth(), mZoomCamera.getHeight()); 

		// Starts fully opaque and fades to transparent over one second, giving a fade-in when the
		// screen opens.
		cover.setColor(0, 0, 0, 1);
		cover.registerEntityModifier(new AlphaModifier(1, 1, 0));
		Hud.attachChild(cover);

		
		return Hud; 
	}
	
	@Override
	protected void initBackground()
	{
		SpriteBackground  mSpriteBackground = new SpriteBackground(new Sprite(0, 0, mZoomCamera.getWidthRaw(), mZoomCamera.getHeightRaw(), mTXM.mUpgradeBGTextureRegion));
		setBackground(mSpriteBackground);
	}
	
	public Sprite getDesBoard()
	{
		return mDesBoard;
	}
	
	/**
	 * Replaces the shown upgrade with the one for paraInt. The name goes on the SkillName button,
	 * and a fresh animated icon plus the upgrade object are attached to the scene.
	 */
	public void changeSkill(int paraInt)
	{	
		// Null only on the first call from the constructor. After that the old upgrade must be
		// ended and its icon detached, or the panels and icons would pile up.
		if(skillUpgrade != null)
		{
			skillUpgrade.die();
			SkillIcon.detachSelf();
		}
			
		float scale = 0;
		// Each of the three cases sets the same 0.8 text scale. Only 0, 1 and 2 create an upgrade.
		switch(paraInt)
		{
			case 0:
				skillUpgrade = new NAUpgrade(selfScene); 
				scale = 0.8f;
				break;
			case 1:
				skillUpgrade = new SlipperUpgrade(selfScene); 
				scale = 0.8f;
				break;
			case 2:
				skillUpgrade = new BurnUpgrade(selfScene); 
				scale = 0.8f;
				break;
		}
		
		SkillName.UseButtonText(mTXM.mFont, skillUpgrade.getName(), 0, getFixedHeight(0), scale);
		
		//set SkillIcon
		TiledTextureRegion SkillTextureRegion = skillUpgrade.getIcon();
		SkillIcon = new AnimatedSprite(getFixedWidth(29), getFixedHeight(197), getFixedWidth(SkillTextureRegion.getTileWidth()), getFixedHeight(SkillTextureRegion.getTileHeight()), SkillTextureRegion.clone());
		selfScene.attachChild(SkillIcon);
		// The icon is attached first, so the upgrade object is drawn above it.
		selfScene.attachChild(skillUpgrade);	
	}
}
