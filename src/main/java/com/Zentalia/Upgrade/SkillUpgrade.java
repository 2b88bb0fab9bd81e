/*
 * Base for an upgrade panel: the constructor builds a board sprite that slides in from below the
 * camera and takes the scene's shared description board. Subclasses add option buttons through
 * add, and each button's action calls makeBoard to show one upgrade's level, cost and description
 * with an UPGRADE button. That button spends gold, raises the level, refreshes the texts through
 * renewCost and saves the game. The description board and GUI belong to the scene, so each
 * makeBoard call clears the board and replaces the previous UPGRADE button, and die removes the
 * touch areas and detaches the panel.
 */
package com.Zentalia.Upgrade;

import com.Zentalia.GameScene;
import com.Zentalia.MyButton;
import com.Zentalia.MySelectButton;
import com.Zentalia.MySkill;
import com.Zentalia.MyTextureManager;
import com.Zentalia.MyUpgradeScene;
import com.Zentalia.RoachMain;
import com.Zentalia.UserData;

import java.util.ArrayList;

import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public abstract class SkillUpgrade extends Entity{

	protected GameScene gs;
	protected ZoomCamera mZoomCamera;
	protected UserData mUserData;
	protected MyTextureManager mTXM;
	MyButton up;
	ArrayList<MyButton> upButtons;
	ArrayList<MySelectButton> skillButtons;
	/**
	 * Scaled x of the skill board (150) and of the UPGRADE button (565).
	 */
	float diplayPosX;
	float diplayPosX2;
	Sprite skillBoard;
	Sprite DesBoard;
	/**
	 * Left and right text margins inside DesBoard; the right one is the board width minus 35
	 * scaled units and is used to right-align the cost.
	 */
	float DesBoardLeft;
	float DesBoardRight;
	Sprite coin;
	ChangeableText DescriptionText;
	ChangeableText costText;
	ChangeableText currentLvText;
	
	public SkillUpgrade(GameScene gs){
		this.gs = gs;
		mZoomCamera = gs.getZoomCamera();
		mUserData = gs.getmUserData();
		mTXM = gs.getmTXM();
		upButtons = new ArrayList<MyButton>();
		skillButtons = new ArrayList<MySelectButton>();
		diplayPosX = gs.getFixedWidth(150f);
		diplayPosX2 = gs.getFixedWidth(565f);
		skillBoard = new Sprite(diplayPosX, mZoomCamera.getHeight(), gs.getFixedWidth(mTXM.mScoreBoardTextureRegion.getWidth()),
				gs.getFixedHeight(mTXM.mScoreBoardTextureRegion.getHeight()), mTXM.mScoreBoardTextureRegion.clone());
		
		// Slides the board over 0.5 seconds, with x fixed, from 50 scaled units below the raw
		// camera height up to y 105.
		skillBoard.registerEntityModifier(new MoveModifier(0.5f, diplayPosX, diplayPosX, mZoomCamera.getHeightRaw() + gs.getFixedHeight(50f), gs.getFixedHeight(105f)));
		// gs must be a MyUpgradeScene or this cast throws ClassCastException; the board is shared,
		// so leftovers from another panel are cleared.
		DesBoard = ((MyUpgradeScene)this.gs).getDesBoard();
		DesBoard.detachChildren();
		DesBoardLeft = gs.getFixedWidth(28f);
		DesBoardRight = DesBoard.getWidth() - gs.getFixedWidth(35f);
		attachChild(skillBoard);
		
		// The starting x is only provisional, since renewCost moves the coin to sit just left of
		// the cost; scaling from the top-left corner keeps its top edge at y 26.
		coin = new Sprite(DesBoardLeft  - gs.getFixedWidth(mTXM.mCoinTextureRegion.getWidth()), gs.getFixedHeight(26f), gs.getFixedWidth(mTXM.mCoinTextureRegion.getWidth()),
				gs.getFixedHeight(mTXM.mCoinTextureRegion.getHeight()), mTXM.mCoinTextureRegion.clone());
		coin.setScaleCenter(0, 0);
		coin.setScale(0.5f);
		
	}

	/**
	 * Called from a subclass button's action with that button and the index of the property to
	 * upgrade.
	 */
	protected void makeBoard(final MySkill pSkill, final MySelectButton s, TiledTextureRegion texture, final int skillIdex){
		//把其他技能的button reset
		for (int j = 0; j < skillButtons.size(); j++) 
		{
			if(skillButtons.get(j) != s)
				skillButtons.get(j).resetButton();
		}
		DesBoard.detachChildren();
		DesBoard.attachChild(coin);
		// Removes the last UPGRADE button from touch handling and the scene tree, so only one is
		// ever live.
		if(up != null)
		{
			gs.getGUI().unregisterTouchArea(up);
			up.detachSelf();
		}

		// The placeholder strings only set character capacity: 10 for cost, 36 for description and
		// 5 for the level.
		costText = new ChangeableText(DesBoardLeft, gs.getFixedHeight(22f), mTXM.mFont, "", "XXXXXXXXXX".length());
		DescriptionText = new ChangeableText(DesBoardLeft, gs.getFixedHeight(65f),
				mTXM.mFont, "", "XXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXXX".length());
		// Shares y 22 with costText; the level sits at the left margin while the cost is
		// right-aligned.
		currentLvText = new ChangeableText(DesBoardLeft, gs.getFixedHeight(22f), mTXM.mFont, "LV", "LVXXX".length());
		renewCost(currentLvText, costText, DescriptionText, pSkill, skillIdex);
		DesBoard.attachChild(currentLvText);
		DesBoard.attachChild(costText);
		DesBoard.attachChild(DescriptionText);
		up =  new MyButton(diplayPosX2, gs.getFixedHeight(310f), gs.getFixedWidth(mTXM.mNextDayTextureRegion.getTileWidth()), gs.getFixedHeight(mTXM.mNextDayTextureRegion.getTileHeight()),
				mTXM.mNextDayTextureRegion.clone()) {
			@Override
			public boolean setAction(TouchEvent pEvent,float paraFloot1, float paraFloot2, boolean isClicked){
				gs.getmSDM().enter.play();
				// For example, with 120 gold and a cost of 100, gold drops to 20 and the level
				// rises; with less gold than the cost nothing changes, but the sound still plays
				// and the touch is consumed.
				if(mUserData.gold >= pSkill.getProCost(skillIdex))
				{
					mUserData.gold -= pSkill.getProCost(skillIdex);
					pSkill.ProLvUP(skillIdex);
					// Runs after ProLvUP, so the board shows the new level and the next level's
					// cost.
					renewCost(currentLvText, costText, DescriptionText, pSkill, skillIdex);
					((RoachMain) gs.getContext()).SaveGame(mUserData);
				}
				return true;
			}
		};
		
		up.UseButtonText(mTXM.mFont, "UPGRADE" , 0,  gs.getFixedHeight(-5));
		up.setTextScale(0.7f);
		gs.getGUI().registerTouchArea(up);
		gs.getGUI().attachChild(up);
	}
	/**
	 * Scales are set before getWidthScaled is read; for example, with DesBoardRight 400 and a
	 * scaled cost width of 30, the cost goes to x 370 and the coin ends 2 scaled units left of it.
	 */
	private void renewCost(ChangeableText currentLvText, ChangeableText costText, ChangeableText DescriptionText, MySkill pSkill, int pSkillIdex){
		currentLvText.setText("LV" + String.valueOf(pSkill.getProLv(pSkillIdex)));
		currentLvText.setScaleCenter(0, 0);
		currentLvText.setScale(0.7f);
		costText.setText(String.valueOf((int)pSkill.getProCost(pSkillIdex)));
		costText.setScaleCenter(0, 0);
		costText.setScale(0.7f);
		costText.setPosition(DesBoardRight - costText.getWidthScaled(), costText.getY());
		coin.setPosition(DesBoardRight - costText.getWidthScaled() - coin.getWidthScaled() - gs.getFixedWidth(2f), coin.getY());
		DescriptionText.setText(pSkill.getProDescription(pSkillIdex));
		DescriptionText.setScaleCenter(0, 0);
		DescriptionText.setScale(0.5f);
		DescriptionText.setPosition(DesBoardLeft, DescriptionText.getY());
		((MyUpgradeScene) gs).money.setText(String.valueOf(mUserData.gold));
		((MyUpgradeScene) gs).money.setPosition(mZoomCamera.getWidthRaw() - ((MyUpgradeScene) gs).money.getWidth() - gs.getFixedWidth(45f), ((MyUpgradeScene) gs).money.getY());
	}
	
	/**
	 * Capacity equals the description's length, so the text fits exactly; the next makeBoard
	 * clears it with the rest of the board.
	 */
	protected void displaySkillDescription(MySkill pSkill){
		DescriptionText = new ChangeableText(DesBoardLeft, gs.getFixedHeight(65f),
				mTXM.mFont, pSkill.getDescription(), pSkill.getDescription().length());
		DescriptionText.setScaleCenter(0, 0);
		DescriptionText.setScale(0.5f);
		DescriptionText.setPosition(DesBoardLeft, DescriptionText.getY());
		DesBoard.attachChild(DescriptionText);
	}
	
	/**
	 * Touch areas are removed later on the update thread, while the panel detaches at once; each
	 * area is unregistered from the same place it was registered.
	 */
	public void die(){
		((RoachMain) gs.getContext()).runOnUpdateThread(new Runnable() {
			
			public void run() {
				if(up != null)
				{
					gs.getGUI().unregisterTouchArea(up);
					up.detachSelf();
				}
				for (int j = 0; j < skillButtons.size(); j++) 
					gs.unregisterTouchArea(skillButtons.get(j));
			}
		});
		detachSelf();
	}
	
	/**
	 * Attaching under skillBoard makes the button move with the slide-in animation.
	 */
	public void add(MySelectButton skill){
		skillButtons.add(skill);
		gs.registerTouchArea(skill);
		skillBoard.attachChild(skill);
	}
	public abstract String getName();
	public abstract TiledTextureRegion getIcon();
}
