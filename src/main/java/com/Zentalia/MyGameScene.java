/*
 * Runs one level: a black cover fades in, a start-count child scene plays, and then waves of game
 * objects spawn on a timer. Each object that reaches the donut's left half counts toward a limit.
 * The level is won when every wave has started and no objects remain, and lost when the count hits
 * the limit. gameFinish then closes the gates, animates a score board and counts the bonus gold
 * into the user data one coin per frame. The flags isFinish, isCounting, skip and isDisplayedScore
 * tie the touch handler to that counting: a touch skips a phase while counting and leaves for the
 * upgrade scene once the score is shown.
 */
package com.Zentalia;

import android.content.Context;
import android.util.Log;

import com.Zentalia.Skills.Burn;
import com.Zentalia.Skills.NormalAttack;
import com.Zentalia.Skills.Slipper;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.Random;

import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Also its own scene touch listener, but the listener is attached only after the start count ends,
 * so touches before then are not forwarded.
 */
public class MyGameScene extends GameScene implements Scene.IOnSceneTouchListener {

	Random rand = new Random();

	Sprite BG;
	Sprite BG02;

	Sprite Donut;

	/**
	 * Shows cleanLeft against totalClean; the level is lost when they meet.
	 */
	ChangeableText clean;
	ChangeableText day;
	ChangeableText money;
	ChangeableText gameover;

	String TimeText;
	String cleanText;
	String dayText;
	String moneyText;
	public int dayBonus;
	public int total;
	int totalClean;

	int mtime;

	Sprite mGateLeft;
	Sprite mGateRight;
	Sprite mPause;

	Sprite mCoin;

	Sprite mScoreBoard;

	Text killedName;
	Text escapedName;
	Text bonusName;
	Text totalName;
	ChangeableText killedTxt;
	ChangeableText escapedTxt;
	ChangeableText bonusTxt;
	ChangeableText totalTxt;

	float storeGold;

	/**
	 * Shown in the KILL row of the score board.
	 */
	public int killed;
	/**
	 * Incremented once for each object that reaches the donut; zero at the end unlocks the escape
	 * bonus.
	 */
	public int escaped;
	/**
	 * Both bonuses are floats but are cast to int wherever they are shown or added to gold.
	 */
	float mEscapeBonus;
	float mDayBonus;
	float totalGain;

	Text mDay;

	HpBar spraybar;

	MyGameStartCount mGameStartCount;

	// ====MenuSprite=====
	Sprite mMenuBoard;
	Sprite mMenuHome;
	Sprite mMenuAbort;
	Sprite mMenuBack;

	NormalAttack NA;

	// init Counter Factory
	RoachFactory mFactory;

	/**
	 * Number of the next wave to start, from 1; it passes totalWave once all waves have been
	 * started.
	 */
	int currentWave;
	/**
	 * Seconds between wave starts, derived from the current day in the constructor.
	 */
	float nextWaveDuration;
	float gameoverTime = 0f;

	/**
	 * Seconds since the last wave started, advanced by each frame's elapsed time.
	 */
	float TimeCount;
	// total numbers of roach waves for a level
	int totalWave;
	/**
	 * Objects that have reached the donut so far; compared with totalClean for the loss check.
	 */
	int cleanLeft;

	/**
	 * True only while the end-of-level bonus is being counted; a touch then sets skip instead of
	 * leaving.
	 */
	boolean isCounting = false;
	/**
	 * Set by a touch during counting and cleared by the counting handler after it adds the rest of
	 * one bonus at once.
	 */
	boolean skip = false;
	/**
	 * Set by gameFinish; switches scene touches from play input to the score screen.
	 */
	boolean isFinish = false;
	/**
	 * Set only after counting ends and the leave prompt is shown; finishTouch waits for it.
	 */
	boolean isDisplayedScore = false;

	/**
	 * Full-screen black rectangle on the GUI layer whose fade-out is watched to start the level.
	 */
	Shape cover;

	Slipper slipperSkill;
	Burn burnSkill;

	/**
	 * Alias of this used by the anonymous handlers, modifiers and sprites below.
	 */
	GameScene scene = this;

	/**
	 * Sets up the scene and a one-shot intro handler; gameplay handlers are registered only after
	 * the start count ends.
	 */
	MyGameScene(Context pContext) {
		super(pContext);
		// Live game objects; the win check needs this list to be empty after the last wave.
		this.mGameObjects = new ArrayList<GameObject>();
		this.setSceneLv(1);

		cover = new Rectangle(0, 0, this.mZoomCamera.getWidth(),
				this.mZoomCamera.getHeight());
		cover.setColor(0, 0, 0, 1);
		mGUI.attachChild(cover);

		// init Background
		initBackground();

		adsHandler.post(((RoachMain) mContext).showAdsRunnable);

		// init Factory
		mFactory = new RoachFactory(this);

		// Waves are numbered from 1, matching the currentWave <= totalWave check in myUpdate.
		currentWave = 1;
		
		// difficulty based on day, base duration = 6
		nextWaveDuration = 6 - scene.mUserData.day * 0.01f;
		if(nextWaveDuration < 3){
			nextWaveDuration = 3;
		}
		
		// difficulty based on day, base total waves = 5
		
		totalWave = (int)(5 + scene.mUserData.day * 0.09f);

		Log.i("nextWaveDuration", "nextWaveDuration = " + nextWaveDuration);
		Log.i("Total Waves", "Total Wave = " + totalWave);

		// set initial gen time before the first wave
		TimeCount = nextWaveDuration + 1;

		// Fades the cover from opaque to clear over 1.5 seconds; the intro handler waits for alpha
		// to reach exactly 0.
		cover.registerEntityModifier(new AlphaModifier(1.5f, 1.0f, 0.0f));

		// Intro handler: opens the start count once the cover is clear, then hands over to the
		// gameplay handler once that child scene is gone.
		this.registerUpdateHandler(new IUpdateHandler() {

			boolean isCoverGone = false;

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// isCoverGone keeps the count scene and the fight music from being started again
				// on later frames while alpha stays 0.
				if (cover.getAlpha() == 0.0f && !isCoverGone) {
					mGameStartCount = new MyGameStartCount(mZoomCamera,
							mContext);
					scene.setChildScene(mGameStartCount, false, true, true);
					isCoverGone = true;

					getmSDM().BGM_fight.play();
				}
				// Checked on every frame after the count opens; it passes once the count child
				// scene has removed itself.
				if (!scene.hasChildScene() && isCoverGone) {

					// The pause button becomes touchable only now, so it can't be pressed during
					// the intro.
					mGUI.registerTouchArea(mPause);
					initRacetrackBorders();
					// Swapping this handler for myUpdate makes the steps above run exactly once
					// and starts the wave timer only after the count.
					scene.unregisterUpdateHandler(this);
					scene.registerUpdateHandler(myUpdate());
					scene.setOnSceneTouchListener((MyGameScene) scene);

					adsHandler.post(((RoachMain) mContext).unshowAdsRunnable);
				}
			}

		});

	}

	/**
	 * During play a press goes to NA with the touch point. After the finish, a press during
	 * counting requests a skip, and any other press plays the enter sound and tries to leave.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		if (pSceneTouchEvent.isActionDown()) {
			if (!isFinish) {
				NA.setAction(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			} else {
				if (isCounting) {
					skip = true;
				} else {
					getmSDM().enter.play();
					finishTouch();
				}
			}
		}
		// Returns false on every path, so the event is never reported as consumed here.
		return false;
	}

	/**
	 * Does nothing until the score has been fully counted and the leave prompt is shown.
	 */
	private void finishTouch() {

		if (isDisplayedScore) {
			scene.mEngine.setScene(new MyUpgradeScene(scene.mContext));
		}

	}

	/**
	 * Builds the GUI layer: HUD sprites and counters, NA, and the two skills with their touch
	 * areas and update handlers.
	 */
	@Override
	protected GameGUI initUI() {
		GameGUI gui = new GameGUI();

		cleanLeft = 0;
		// Loss limit: the 18th object to reach the donut ends the level.
		totalClean = 18;

		mtime = 10000;

		// The donut sits at the top-left origin; objects overlapping its left half count toward
		// the loss.
		Donut = new Sprite(0, 0, this.getFixedWidth(mTXM.mDonutRegion
				.getWidth()), this.getFixedHeight(mTXM.mDonutRegion.getHeight()),
				mTXM.mDonutRegion);

		gui.attachChild(Donut);

		// Right-aligned against the raw camera width.
		BG02 = new Sprite(this.mZoomCamera.getWidthRaw()
				- this.getFixedWidth(mTXM.mBG02Region.getWidth()), 0,
				this.getFixedWidth(mTXM.mBG02Region.getWidth()),
				this.getFixedHeight(mTXM.mBG02Region.getHeight()),
				mTXM.mBG02Region);

		gui.attachChild(BG02);

		// Pauses on any touch; its touch area is registered by the intro handler, not here.
		mPause = new Sprite(0, 0, getFixedWidth(mTXM.mPauseTextureRegion
				.getWidth()), getFixedHeight(mTXM.mPauseTextureRegion
				.getHeight()), mTXM.mPauseTextureRegion.clone()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				toPauseMenu();

				return true;
			}
		};
		gui.attachChild(mPause);

		// init the counter clean
		this.cleanText = "DIRTY:";
		// The capacity is the label plus five characters, so "DIRTY:" plus a count up to "XX/XX"
		// fits.
		clean = new ChangeableText(0, 0, mTXM.mBigFont, this.cleanText,
				"DIRTY:".length() + "XXXXX".length());
		gui.attachChild(clean);

		// At the start this reads "DIRTY:0/18".
		clean.setText(cleanText + cleanLeft + "/" + totalClean);

		clean.setPosition(mPause.getWidth() + 0, 0);

		// Capacity of twelve characters for the gold amount.
		money = new ChangeableText(0, 0, mTXM.mBigFont, "", "XXXXXXXXXXXX".length());
		gui.attachChild(money);
		money.setText(String.valueOf(getmUserData().gold));

		// Right-aligned by its current width; myUpdate repeats this every frame because the width
		// changes with the digits.
		money.setPosition(
				mZoomCamera.getWidthRaw() - money.getWidth(), 0);

		// +++++++++ coin icon ++++++++++

		mCoin = new Sprite(mZoomCamera.getWidthRaw() - money.getWidth()
				- this.getFixedWidth(mTXM.mCoinTextureRegion.getWidth()), 0,
				this.getFixedWidth(mTXM.mCoinTextureRegion.getWidth()),
				this.getFixedHeight(mTXM.mCoinTextureRegion.getHeight()),
				mTXM.mCoinTextureRegion.clone());

		mCoin.setScale(0.8f);

		// Re-anchors the coin to the left edge of the money text; myUpdate does the same every
		// frame.
		mCoin.setPosition(money.getX() - mCoin.getWidth(), mCoin.getY());
		gui.attachChild(mCoin);

		// ++++++++++++++++++++++++++++++++++

		// init day counter
		this.dayText = "DAY:";
		day = new ChangeableText(0, 0, mTXM.mBigFont, dayText, "DAY:"
				.length() + "XXXXX".length());
		day.setText(dayText + this.getmUserData().day);
		gui.attachChild(day);

		// Centred horizontally using the text's width after setText.
		day.setPosition(this.getZoomCamera().getWidthRaw() / 2
				- day.getWidth() / 2, 0);
		// initial NA
		NA = new NormalAttack(this.mZoomCamera.getWidth()
				- (this.getFixedWidth(mTXM.mSlipperRegion.getTileWidth())), 0,
				this.getFixedWidth(mTXM.mSlipperRegion.getTileWidth()),
				this.getFixedHeight(mTXM.mSlipperRegion.getHeight()),
				mTXM.mSlipperRegion.clone(), "Slipper", this);
		gui.attachChild(NA);

		// initialing the Update handler from NA
		this.registerUpdateHandler(NA.selfupdate);

		// ===  initial skill

		float pSkillGap = getFixedWidth(20);

		skillList = new MySkill[2];

		// Placed at the bottom-right, one gap in from the edge.
		slipperSkill = new Slipper(this.getZoomCamera().getWidthRaw()
				- pSkillGap
				- this.getFixedWidth(mTXM.mSlipperRegion.getTileWidth()),
				this.getZoomCamera().getHeightRaw()
						- this.getFixedHeight(mTXM.mSlipperRegion.getHeight()),
				this.getFixedWidth(mTXM.mSlipperRegion.getTileWidth()),
				this.getFixedHeight(mTXM.mSlipperRegion.getHeight()),
				mTXM.mSlipperRegion.clone(), "Slipper", this);

		skillList[0] = slipperSkill;

		// Its x is computed from slipperSkill.getX(), so the slipper must be built first; Burn
		// sits one gap to its left.
		burnSkill = new Burn(slipperSkill.getX()
				- pSkillGap
				- this.getFixedWidth(mTXM.mBurnRegion.getTileWidth()),
				this.getZoomCamera().getHeightRaw()
						- this.getFixedHeight(mTXM.mSlipperRegion.getHeight()),
				this.getFixedWidth(mTXM.mBurnRegion.getTileWidth()),
				this.getFixedHeight(mTXM.mBurnRegion.getHeight()),
				mTXM.mBurnRegion.clone(), "Burn", this);
		skillList[1] = burnSkill;

		// register skill
		for (int i = 0; i < skillList.length; i++) {

			gui.attachChild(skillList[i]);
			registerTouchArea(skillList[i]);
			registerUpdateHandler(skillList[i].selfupdate);
		}

		return gui;

	}

	/**
	 * Saves the user data on every call. The menu is built only when no child scene is open, so it
	 * can't stack during the start count or over an open pause menu. Returns false either way.
	 */
	public boolean toPauseMenu() {

		((RoachMain) mContext).SaveGame(mUserData);

		if (!scene.hasChildScene()) {
			adsHandler.post(((RoachMain) mContext).showAdsRunnable);

			// Freezes each skill and removes its touch area and update handler; the back button
			// restores all three.
			for (int i = 0; i < skillList.length; i++) {
				skillList[i].setIgnoreUpdate(true);
				scene.unregisterTouchArea(skillList[i]);
				scene.unregisterUpdateHandler(skillList[i].selfupdate);
			}

			this.mPause.setVisible(false);

			// Stops this scene's own updates, which holds the wave timer and game objects still
			// while paused.
			scene.setIgnoreUpdate(true);

			// Overlay scene with its background disabled so the frozen game stays visible behind
			// the menu.
			final Scene pScene = new Scene();
			pScene.setBackgroundEnabled(false);

			// Board centred on the camera; the three icons are positioned relative to it.
			mMenuBoard = new Sprite(this.mZoomCamera.getWidthRaw() / 2
					- getFixedWidth(mTXM.mMenuBoardTextureRegion.getWidth())
					/ 2, this.mZoomCamera.getHeightRaw() / 2
					- getFixedHeight(mTXM.mMenuBoardTextureRegion.getHeight())
					/ 2,
					getFixedWidth(mTXM.mMenuBoardTextureRegion.getWidth()),
					getFixedHeight(mTXM.mMenuBoardTextureRegion.getHeight()),
					mTXM.mMenuBoardTextureRegion.clone());

			pScene.attachChild(mMenuBoard);

			float iconWidth = this
					.getFixedWidth(mTXM.mMenuHomeTextureRegion.getWidth());

			float iconHeight = this
					.getFixedHeight(mTXM.mMenuHomeTextureRegion.getHeight());

			// Icons share one row, with x = 20, then iconWidth + 40, then 2·iconWidth + 60 in
			// fixed units.
			float iconY = this.getFixedHeight(35 + 13);

			// Home leaves for the start scene without restoring the paused state.
			mMenuHome = new Sprite(this.getFixedWidth(20), iconY, iconWidth,
					iconHeight, mTXM.mMenuHomeTextureRegion.clone()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					mEngine.setScene(new MyStartScene(mContext));

					return true;
				}
			};

			// Abort jumps to the upgrade scene without running gameFinish, so no bonus is counted.
			mMenuAbort = new Sprite(iconWidth + this.getFixedWidth(20) * 2,
					iconY, iconWidth, iconHeight,
					mTXM.mMenuAbortTextureRegion.clone()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					mEngine.setScene(new MyUpgradeScene(mContext));

					return true;
				}
			};

			// Back undoes each pause step: scene updates, pause button, ads, and every skill's
			// update, touch area and handler.
			mMenuBack = new Sprite(iconWidth * 2 + this.getFixedWidth(20) * 3,
					iconY, iconWidth, iconHeight,
					mTXM.mMenuBackTextureRegion.clone()) {
				@Override
				public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
						final float pTouchAreaLocalX,
						final float pTouchAreaLocalY) {

					scene.setIgnoreUpdate(false);
					mPause.setVisible(true);

					adsHandler
							.post(((RoachMain) mContext).unshowAdsRunnable);

					for (int i = 0; i < skillList.length; i++) {
						skillList[i].setIgnoreUpdate(false);
						scene.registerTouchArea(skillList[i]);
						scene.registerUpdateHandler(skillList[i].selfupdate);
					}

					// Closes the child scene and detaches it from the GUI, to which it was
					// attached when opened.
					pScene.back();
					mGUI.detachChild(pScene);

					return true;
				}
			};

			mMenuBoard.attachChild(mMenuHome);
			mMenuBoard.attachChild(mMenuAbort);
			mMenuBoard.attachChild(mMenuBack);
			pScene.registerTouchArea(mMenuHome);
			pScene.registerTouchArea(mMenuAbort);
			pScene.registerTouchArea(mMenuBack);

			// The overlay is both set as the child scene, which makes hasChildScene true, and
			// attached to the GUI.
			scene.setChildScene(pScene);
			mGUI.attachChild(pScene);

			return false;
		}

		return false;

	}

	@Override
	protected void initBackground() {
		BG = new Sprite(0, 0, mZoomCamera.getWidth(),
				mZoomCamera.getHeight(), mTXM.mBackgroundRegion);
		this.attachChild(BG);
		mGateLeft = new Sprite(mZoomCamera.getWidth(), 0,
				this.getFixedWidth(mTXM.mGateLeftTextureRegion.getWidth()),
				mZoomCamera.getHeight(),
				mTXM.mGateLeftTextureRegion.clone());
		mGateRight = new Sprite(mZoomCamera.getWidth(), 0,
				this.getFixedWidth(mTXM.mGateRightTextureRegion.getWidth()),
				mZoomCamera.getHeight(),
				mTXM.mGateRightTextureRegion.clone());
		mGUI.attachChild(mGateLeft);
		mGUI.attachChild(mGateRight);
	}

	/**
	 * Static walls bound the play field at the bottom, the top (at 1/15 of the camera height) and
	 * the left. For a 480-pixel camera the top wall is at y = 32.
	 */
	private void initRacetrackBorders() {

		// init outer walls
		final Shape bRectOuter = new Rectangle(-2,
				this.getZoomCamera().getHeight() + 4, this.getZoomCamera()
						.getWidth() * 3 + 4, 0);

		final Shape tRectOuter = new Rectangle(-2,
				(this.getZoomCamera().getHeight() / 15), this.getZoomCamera()
						.getWidth() * 3 + 4, 0);

		final Shape lRectOuter = new Rectangle(-2, 2, 0,
				this.getZoomCamera().getHeight() * 3 + 4);

		// Density, elasticity and friction are all 0 for the walls.
		final FixtureDef wallFixtureDef = PhysicsFactory.createFixtureDef(0, 0,
				0);

		PhysicsFactory.createBoxBody(mPhysicsWorld, bRectOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);

		PhysicsFactory.createBoxBody(mPhysicsWorld, tRectOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);

		PhysicsFactory.createBoxBody(mPhysicsWorld, lRectOuter,
				BodyDef.BodyType.StaticBody, wallFixtureDef);
		this.attachChild(bRectOuter);

		this.attachChild(tRectOuter);

		this.attachChild(lRectOuter);

	}

	/**
	 * Gameplay handler, registered once the start count ends. Each frame it checks the win, counts
	 * objects at the donut, starts due waves, refreshes the gold display and checks the loss.
	 */
	private IUpdateHandler myUpdate() {

		IUpdateHandler pUpdate = new IUpdateHandler() {

			public void reset() {
			}

			public void onUpdate(float pSecondsElapsed) {

				TimeCount += pSecondsElapsed;

				// Win: all waves have been started and the object list is empty.
				if (currentWave > totalWave
						&& scene.mGameObjects.size() == 0) {

					adsHandler.post(((RoachMain) mContext).showAdsRunnable);
					// Unregisters before gameFinish so the finish runs once; later steps in this
					// same frame still run.
					scene.unregisterUpdateHandler(this);

					gameFinish(true);

				}

				// An object counts when it overlaps the donut, its x is within the donut's left
				// half, and its isDeath is neither 1 nor 2. It is then set to 3 and counted in
				// both cleanLeft and escaped.
				for (int i = 0; i < getObjects().size(); i++) {
					if (Donut.collidesWith(getObjects().get(i))) {
						if (getObjects().get(i).getX() <= Donut.getWidth() / 2
								&& getObjects().get(i).isDeath != 1
								&& getObjects().get(i).isDeath != 2) {
							getObjects().get(i).isDeath = 3;
							cleanLeft++;
							clean.setText(cleanText + cleanLeft + "/"
									+ totalClean);
							escaped++;
						}
					}
				}

				// With a 5-second duration, the first wave starts at once and each later wave
				// starts after TimeCount passes 5 again.
				if (TimeCount > nextWaveDuration
						&& currentWave <= totalWave) {

					mFactory.StartWave(
							scene.mUserData.day, currentWave);
					// Resetting to 0 rather than subtracting drops any excess time from the frame
					// that started the wave.
					TimeCount = 0;
					currentWave++;
				}

				// Gold can change during play, so the text and its right alignment are refreshed
				// on each frame.
				money.setText(String.valueOf(getmUserData().gold));

				// keep the gold counter right-aligned
				money.setPosition(
						mZoomCamera.getWidthRaw() - money.getWidth(),
						0);

				mCoin.setPosition(money.getX() - mCoin.getWidth(), mCoin.getY());

				// Loss: cleanLeft is clamped so the counter never shows more than the limit.
				if (cleanLeft >= totalClean) {
					cleanLeft = totalClean;
					clean.setText(cleanText + cleanLeft + "/" + totalClean);

					adsHandler.post(((RoachMain) mContext).showAdsRunnable);
					scene.unregisterUpdateHandler(this);

					gameFinish(false);
				}

			}
		};
		return pUpdate;
	}

	/**
	 * Ends the level, with isWin choosing the stamp and the day bonus. It closes the gates and
	 * then runs a chain of modifier callbacks: board grows, stamp lands, rows slide in one by one,
	 * then a handler counts the bonuses into gold.
	 */
	private void gameFinish(final boolean isWin) {
		// Set first so touches from now on go to the skip and leave path instead of NA.
		isFinish = true;

		// Skills are hidden and made untouchable for the rest of the scene.
		for (int i = 0; i < skillList.length; i++) {
			skillList[i].setIgnoreUpdate(true);
			skillList[i].setVisible(false);
			unregisterTouchArea(skillList[i]);
		}

		// Over 1.5 seconds the left gate slides from just off the left edge to x = 0, and the
		// right gate from the right edge to its width in from it.
		mGateLeft.registerEntityModifier(new MoveModifier(1.5f, 0
				- mGateLeft.getWidth(), 0, 0, 0));

		mGateRight.registerEntityModifier(new MoveModifier(1.5f, mZoomCamera
				.getWidth(), mZoomCamera.getWidth() - mGateRight.getWidth(), 0,
				0));

		// Board centred horizontally at fixed height 80, starting at scale 0.
		mScoreBoard = new Sprite(this.mZoomCamera.getWidthRaw() / 2
						- scene.getFixedWidth(mTXM.mScoreBoardTextureRegion
								.getWidth() / 2), this
						.getFixedHeight(80), this
				.getFixedWidth(mTXM.mScoreBoardTextureRegion.getWidth()), this
				.getFixedHeight(mTXM.mScoreBoardTextureRegion.getHeight()),
				mTXM.mScoreBoardTextureRegion.clone());

		mScoreBoard.setScale(0f);

		final String tempString = "DAY " + scene.mUserData.day;

		gameover = new ChangeableText(0, 0, mTXM.mFont, tempString,
				tempString.length());
		gameover.setPosition(mScoreBoard.getWidth() / 2 - gameover.getWidth()
				/ 2, this.getFixedHeight(2));

		// Grows the board from 0 to 1.5 over 1.5 seconds; only then are the title and stamp
		// attached.
		mScoreBoard.registerEntityModifier(new ScaleModifier(1.5f, 0.0f, 1.5f) {

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				mScoreBoard.attachChild(gameover);

				AnimatedSprite Stamp = new AnimatedSprite(
						mScoreBoard.getWidth()
								- scene.getFixedWidth(mTXM.mStampTextureRegion
										.getWidth() * 0.7f),
						scene.getFixedHeight(2),
						scene.getFixedWidth(mTXM.mStampTextureRegion
								.getWidth()),
						scene.getFixedHeight(mTXM.mStampTextureRegion
								.getTileHeight()),
						mTXM.mStampTextureRegion.clone());
				// A win shows stamp tile 0 and advances the day here. The bonuses below therefore
				// use the new day, and the SaveGame call at the end of gameFinish, which runs
				// before this callback, stores the old day.
				if (isWin) {
					Stamp.setCurrentTileIndex(0);
					scene.mUserData.day++;
				} else {
					Stamp.setCurrentTileIndex(1);
				}

				mScoreBoard.attachChild(Stamp);
				// The stamp shrinks from 3x to 1x while rotating to 30 degrees over 0.7 seconds,
				// and its stamp sound plays when it lands.
				Stamp.registerEntityModifier(new ParallelEntityModifier(
						new ScaleModifier(0.7f, 3.0f, 1.0f),
						new RotationModifier(0.7f, 0, 30)) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);

						getmSDM().stamp.play();

						// Row spacing: the four rows slide to heights pY, 2·pY, 3·pY and 4·pY.
						final float pY = getFixedHeight(45);

						// Labels start one camera width left of the board's centre, off screen,
						// and slide to x = 40 in fixed units.
						killedName = new Text(mScoreBoard.getWidth() / 2
								- mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								"KILL");
						escapedName = new Text(mScoreBoard.getWidth() / 2
								- mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								"CLEAN");
						bonusName = new Text(mScoreBoard.getWidth() / 2
								- mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								"DAILY");
						totalName = new Text(mScoreBoard.getWidth() / 2
								- mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								"TOTAL");
						mScoreBoard.attachChild(killedName);
						mScoreBoard.attachChild(escapedName);
						mScoreBoard.attachChild(bonusName);
						mScoreBoard.attachChild(totalName);

						// Values start one camera width right of the centre and slide to right
						// alignment with a 40-unit margin.
						killedTxt = new ChangeableText(mScoreBoard.getWidth()
								/ 2 + mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								String.valueOf(killed), String.valueOf(killed)
										.length() + "XXXXX".length());

						// escape bonus only when no roach escaped
						mEscapeBonus = escaped == 0 ? scene.mUserData.day * 30
								: 0;
						// The capacity comes from the float's text, for example "150.0" with 5
						// characters, which is enough for the int shown, "150".
						escapedTxt = new ChangeableText(
								mScoreBoard.getWidth() / 2
										+ mZoomCamera.getWidth(), 0,
								mTXM.mBigFont, String.valueOf((int) mEscapeBonus),
								String.valueOf(mEscapeBonus).length());

						// Example: a win that raised the day to 5 gives 500; a loss gives 0.
						mDayBonus = isWin ? scene.mUserData.day * 100 : 0;
						bonusTxt = new ChangeableText(mScoreBoard.getWidth()
								/ 2 + mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								String.valueOf((int) mDayBonus), String.valueOf(mDayBonus)
										.length());

						totalGain = mEscapeBonus + mDayBonus;

						// Starts at the current gold and rises as the bonuses are counted into it.
						totalTxt = new ChangeableText(mScoreBoard.getWidth()
								/ 2 + mZoomCamera.getWidth(), 0, mTXM.mBigFont,
								String.valueOf(scene.mUserData.gold), String
										.valueOf(totalGain).length()
										+ "XXXXX".length());

						mScoreBoard.attachChild(killedTxt);
						mScoreBoard.attachChild(escapedTxt);
						mScoreBoard.attachChild(bonusTxt);
						mScoreBoard.attachChild(totalTxt);

						// Rows appear in sequence: each value's slide-finished callback starts the
						// next row's slides.
						killedName
								.registerEntityModifier(new MoveModifier(1.0f,
										killedName.getX(),
										getFixedWidth(40), pY, pY));
						killedTxt
								.registerEntityModifier(new MoveModifier(
										1.0f,
										killedTxt.getX(),
										mScoreBoard.getWidth()
												- killedTxt.getWidth()
												- getFixedWidth(40), pY, pY) {
									@Override
									protected void onModifierFinished(IEntity pItem) {
										super.onModifierFinished(pItem);

										escapedName
												.registerEntityModifier(new MoveModifier(
														1.0f,
														escapedName.getX(),
														getFixedWidth(40),
														pY * 2, pY * 2));
										escapedTxt
												.registerEntityModifier(new MoveModifier(
														1.0f,
														escapedTxt.getX(),
														mScoreBoard.getWidth()
																- escapedTxt
																		.getWidth()
																- getFixedWidth(40),
														pY * 2, 2 * pY) {
													@Override
													protected void onModifierFinished(
															IEntity pItem) {
														super.onModifierFinished(pItem);

														bonusName
																.registerEntityModifier(new MoveModifier(
																		1.0f,
																		bonusName
																				.getX(),
																		getFixedWidth(40),
																		pY * 3,
																		pY * 3));
														bonusTxt.registerEntityModifier(new MoveModifier(
																1.0f,
																bonusTxt.getX(),
																mScoreBoard
																		.getWidth()
																		- bonusTxt
																				.getWidth()
																		- getFixedWidth(40),
																pY * 3, 3 * pY) {
															@Override
															protected void onModifierFinished(
																	IEntity pItem) {
																super.onModifierFinished(pItem);
																totalName
																		.registerEntityModifier(new MoveModifier(
																				1.0f,
																				totalName
																						.getX(),
																				getFixedWidth(40),
																				pY * 4,
																				pY * 4));
																totalTxt.registerEntityModifier(new MoveModifier(
																		1.0f,
																		totalTxt.getX(),
																		mScoreBoard
																				.getWidth()
																				- totalTxt
																						.getWidth()
																				- getFixedWidth(40),
																		pY * 4,
																		4 * pY) {
																	@Override
																	protected void onModifierFinished(
																			IEntity pItem) {
																		super.onModifierFinished(pItem);

																		// From here a scene touch sets skip instead of
																		// trying to leave.
																		isCounting = true;

																		// Counting handler: moves the escape bonus and then
																		// the day bonus into the user's gold, one coin per
																		// frame, with a touch adding the rest of the current
																		// phase at once.
																		scene.registerUpdateHandler(new IUpdateHandler() {

																			// Holds whatever remains of the bonus being counted;
																			// it is reloaded with the day bonus when the escape
																			// phase ends.
																			int bonus = (int) mEscapeBonus;

																			boolean escDone = false;

																			boolean dayDone = false;

																			// This isFinish belongs to the handler and hides the
																			// scene field of the same name inside onUpdate.
																			boolean isFinish = false;

																			@Override
																			public void onUpdate(
																					float pSecondsElapsed) {

																				// Escape phase. Example: a bonus of 150 takes 150
																				// frames, each playing a coin sound, lowering the
																				// shown bonus by one and raising gold by one.
																				if (!escDone) {

																					// When the escape bonus is 0 from the start or has
																					// been counted down, the day phase is loaded and
																					// starts in this same frame.
																					if (bonus == 0) {
																						dayDone = true;
																						escDone = true;
																						bonus = (int) mDayBonus;
																					} else {
																						// Skip adds everything that is left and clears skip,
																						// so one touch skips only the current phase.
																						if (skip) {
																							escapedTxt
																									.setText(String
																											.valueOf(0));
																							totalTxt
																									.setText(String
																											.valueOf(scene.mUserData.gold += bonus));
																							bonus = 0;
																							skip = false;
																						} else {
																							getmSDM().coin
																									.play();
																							escapedTxt
																									.setText(String
																											.valueOf(--bonus));
																							totalTxt
																									.setText(String
																											.valueOf(++scene.mUserData.gold));
																						}

																						// Text width changes with the digits, so both values
																						// are right-aligned again after each change.
																						escapedTxt
																								.setPosition(
																										mScoreBoard
																												.getWidth()
																												- escapedTxt
																														.getWidth()
																												- getFixedWidth(40),
																										escapedTxt
																												.getY());
																						totalTxt.setPosition(
																								mScoreBoard
																										.getWidth()
																										- totalTxt
																												.getWidth()
																										- getFixedWidth(40),
																								totalTxt.getY());
																					}
																				}

																				// Day phase: counts the same way as the escape
																				// phase; when its bonus is 0 it stops and flags the
																				// end.
																				if (dayDone) {
																					if (bonus == 0) {
																						dayDone = false;
																						isFinish = true;
																					} else {
																						if (skip) {
																							bonusTxt
																									.setText(String
																											.valueOf(0));
																							totalTxt
																									.setText(String
																											.valueOf(scene.mUserData.gold += bonus));
																							bonus = 0;
																							skip = false;

																						} else {
																							getmSDM().coin
																									.play();
																							bonusTxt.setText(String
																									.valueOf(--bonus));
																							totalTxt.setText(String
																									.valueOf(++scene.mUserData.gold));

																						}

																						bonusTxt
																								.setPosition(
																										mScoreBoard
																												.getWidth()
																												- bonusTxt
																														.getWidth()
																												- getFixedWidth(40),
																										bonusTxt.getY());
																						totalTxt.setPosition(
																								mScoreBoard
																										.getWidth()
																										- totalTxt
																												.getWidth()
																										- getFixedWidth(40),
																								totalTxt.getY());
																					}

																				}

																				// Once finished, this handler unregisters itself so
																				// the prompt is built once. isDisplayedScore is set
																				// last, so the scene only leaves once counting has
																				// ended.
																				if (isFinish) {

																					// Clearing isCounting makes the next touch call
																					// finishTouch.
																					isCounting = false;
																					scene.unregisterUpdateHandler(this);

																					// Leave prompt centred at fixed height 350 that
																					// blinks forever: a 0.5-second fade in, then a
																					// 0.5-second fade out.
																					final Text pTouch = new Text(
																							0,
																							0,
																							mTXM.mFont,
																							"TOUCH TO LEAVE");

																					pTouch.setPosition(
																							mZoomCamera
																									.getWidth()
																									/ 2
																									- pTouch.getWidth()
																									/ 2,
																							getFixedHeight(350));
																					pTouch.setAlpha(0.0f);

																					pTouch.registerEntityModifier(new LoopEntityModifier(
																							new SequenceEntityModifier(
																									new AlphaModifier(
																											0.5f,
																											0.0f,
																											1.0f),
																									new AlphaModifier(
																											0.5f,
																											1.0f,
																											0.0f))));

																					mZoomCamera
																							.getHUD()
																							.attachChild(
																									pTouch);

																					isDisplayedScore = true;
																				}

																			}

																			@Override
																			public void reset() {
																			}
																		});

																	}

																});

															}
														});

													}

												});

									}

								});
					}

				});

			}

		});
		((RoachMain) mContext).SaveGame(mUserData);

		// The board joins the HUD only after its modifier is registered; the whole animation chain
		// runs from there.
		mZoomCamera.getHUD().attachChild(mScoreBoard);
	}

}
