/*
 * Plays whole days of the game and checks what the player sees: the READY/GO countdown, roaches
 * spawning at the right and walking left, slipper taps, the slipper rain and burn skills, losing
 * by escapes, winning by clearing waves, and the pause menu. Most tests set levels with saveUser
 * before launch, get past the countdown with startDay, and then place a roach with
 * mFactory.AddRoach so its spot and HP are known. Time moves only through play and the short play
 * inside each touch, so every timing here is in simulated seconds.
 */
package com.Zentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.engine.camera.hud.HUD;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class DayTest extends GameHarness {
	/**
	 * Reads the countdown entity's first child as Text; any other first child throws
	 * ClassCastException instead of failing an assertion.
	 */
	static String countdownText(final MyGameScene pDay) {
		return ((Text) pDay.mGameStartCount.getChild(0)).getText();
	}

	@Test
	public void dayShowsReadyGoThenWavesOfRoachesWanderLeft() {
		// About 2 s after the day scene appears the countdown reads READY ?, 3 s later GO, and 2.5
		// s after that the child scene is gone and one roach has spawned.
		tap(launchToStart().pStart);
		final MyGameScene day = playUntil(MyGameScene.class, 3);
		play(2);
		assertEquals("READY ?", countdownText(day));
		play(3);
		assertEquals("GO", countdownText(day));
		play(2.5);
		assertFalse(day.hasChildScene());
		assertEquals(1, day.getObjects().size());
		final GameObject roach = day.getObjects().get(0);
		final float startX = roach.getX();
		// The roach spawns at or right of x 672, within 128 px left of x 800, and then walks
		// toward smaller x.
		assertTrue(startX >= 800 - 128);
		play(8);
		assertTrue(roach.getX() < startX);
		// Three objects after 8 s more fits day-one waves of 1, 2, 3, 4 and 5 roaches, the total
		// that the clearing test counts.
		assertEquals(3, day.getObjects().size());
		assertEquals("DIRTY:0/18", day.clean.getText());
		assertEquals("DAY:1", day.day.getText());
		assertEquals("0", day.money.getText());
	}

	@Test
	public void tappedSlipperHurtsTheRoachItLandsOnAndKillsPayGold() {
		// saveUser must run before startDay, because the levels are read from the database when
		// the game launches.
		saveUser(u -> u.AttackLv = 2);
		final MyGameScene day = startDay();
		day.mFactory.AddRoach(300, 150, 1, 1, 0);
		final GameObject roach = day.getObjects().get(day.getObjects().size() - 1);
		tap(roach);
		play(0.6);
		assertEquals(11 - 9, roach.getHP(), 0);
		// Child 1 is drawn after child 0, so the green bar has to be the later child to cover the
		// red one.
		assertEquals("green drawn over red", roach.bar.green, roach.bar.getChild(1));
		tap(roach);
		play(0.6);
		assertEquals(1, day.killed);
		// One kill pays 8 gold, the same rate the clearing tests multiply the kill count by.
		assertEquals(8, main.mUserData.gold);
		play(2);
		assertFalse(day.getObjects().contains(roach));
	}

	@Test
	public void bigRoachSplitsIntoTwoSmallOnesWhenKilled() {
		saveUser(u -> u.AttackLv = 20);
		final MyGameScene day = startDay();
		day.mFactory.AddRoach(300, 150, 2, 1, 0);
		final GameObject big = day.getObjects().get(day.getObjects().size() - 1);
		final int before = day.getObjects().size();
		tap(big);
		play(0.6);
		assertEquals(before + 2, day.getObjects().size());
		for (final GameObject small : day.getObjects().subList(before, before + 2))
			assertEquals(0.5f, small.getScaleX(), 0);
		assertEquals(40, main.mUserData.gold);
	}

	/** A big roach of 385 HP under every place where a slipper of the rain can land around 400, 240. */
	static GameObject target(final MyGameScene pDay) {
		pDay.mFactory.AddRoach(305, 165, 2, 100, 0);
		return pDay.getObjects().get(pDay.getObjects().size() - 1);
	}

	@Test
	public void slipperRainLandsAroundTheReleasePointAndANewButtonCoolsDown() {
		final MyGameScene day = startDay();
		final GameObject roach = target(day);
		final MySkill button = day.slipperSkill;
		assertTrue(button.isReady);
		drag(button, 400, 240);
		play(1);
		assertEquals(385 - 5 * 9, roach.getHP(), 0);
		final MySkill fresh = day.skillList[0];
		assertTrue(fresh != button && !fresh.isReady);
		assertFalse(button.isVisible());
		play(5);
		assertTrue(fresh.isReady);
	}

	@Test
	public void slipperRainLevelsAddRowsColumnsAndCrits() {
		saveUser(u -> { u.SlipperMultiLv = 1; u.SlipperCritLv = 40; });
		final MyGameScene day = startDay();
		final GameObject roach = target(day);
		drag(day.slipperSkill, 400, 240);
		play(1.5);
		assertEquals(385 - 2 * 6 * 9 * 2, roach.getHP(), 0);
	}

	/**
	 * Counts direct children whose class is exactly Sprite, which leaves out subclasses such as
	 * AnimatedSprite, and whose texture region is 120 wide.
	 */
	static int flames(final MyGameScene pDay) {
		int flames = 0;
		for (int i = 0; i < pDay.getChildCount(); i++)
			if (pDay.getChild(i).getClass() == Sprite.class
					&& ((Sprite) pDay.getChild(i)).getTextureRegion().getWidth() == 120)
				flames++;
		return flames;
	}

	@Test
	public void burnHurtsEveryHalfSecondForItsDurationWithFlamesPerAreaLevel() {
		saveUser(u -> { u.BurnDurLv = 1; u.BurnAreaLv = 1; });
		final MyGameScene day = startDay();
		final GameObject roach = target(day);
		drag(day.burnSkill, 400, 240);
		assertEquals(5, flames(day));
		// The first burn tick lands within 0.1 s and the next 0.5 s later, each taking 4 HP.
		play(0.1);
		assertEquals(385 - 4, roach.getHP(), 0);
		play(0.5);
		assertEquals(385 - 2 * 4, roach.getHP(), 0);
		play(4.2);
		final float late = roach.getHP();
		// By 4.8 s at least nine ticks have hit; one more may land while the flames go out, but
		// none after they are gone.
		assertTrue(late <= 385 - 9 * 4);
		play(1);
		assertEquals(0, flames(day));
		assertTrue(roach.getHP() <= late);
		final float after = roach.getHP();
		play(1);
		assertEquals(after, roach.getHP(), 0);
	}

	@Test
	public void eighteenEscapesLoseTheDay() {
		final MyGameScene day = startDay();
		for (int i = 0; i < 18; i++)
			day.mFactory.AddRoach(0, 20 * i, 1, 1, 0);
		play(0.2);
		assertEquals(18, day.escaped);
		assertEquals("DIRTY:18/18", day.clean.getText());
		assertTrue(day.isFinish);
		play(2.5);
		// On a loss the score board's second child shows tile 1, where a win shows tile 0.
		assertEquals(1, ((AnimatedSprite) day.mScoreBoard.getChild(1)).getCurrentTileIndex());
		assertEquals(1, main.mUserData.day);
		assertEquals(1, main.mSQL.LoadData(1, new UserData()).day);
	}

	/** Kills each roach with one tap until the day ends. */
	void clearDay(final MyGameScene pDay) {
		// Gives up after 60 simulated seconds; each 0.35 s step taps only the first roach with
		// isDeath 0.
		for (double t = 0; t < 60 && !pDay.isFinish; t += 0.35) {
			for (final GameObject roach : pDay.getObjects())
				if (roach.isDeath == 0) {
					tap(roach);
					break;
				}
			play(0.35);
		}
		assertTrue(pDay.isFinish);
	}

	@Test
	public void clearingEveryWaveWinsTheDayAndCountsTheBonusesIntoGold() {
		saveUser(u -> u.AttackLv = 20);
		final MyGameScene day = startDay();
		clearDay(day);
		assertEquals(1 + 2 + 3 + 4 + 5, day.killed);
		assertEquals(0, day.escaped);
		play(2.5);
		assertEquals(0, ((AnimatedSprite) day.mScoreBoard.getChild(1)).getCurrentTileIndex());
		assertEquals(2, main.mUserData.day);
		for (double t = 0; t < 15 && !day.isDisplayedScore; t += 0.1)
			play(0.1);
		// Kill gold plus bonuses; the 2 * 30 term is what the escape test below no longer gets.
		assertEquals(15 * 8 + 2 * 30 + 2 * 100, main.mUserData.gold);
		play(1);
		final HUD hud = day.getZoomCamera().getHUD();
		int prompts = 0;
		for (int i = 0; i < hud.getChildCount(); i++)
			if (hud.getChild(i) instanceof Text && "TOUCH TO LEAVE".equals(((Text) hud.getChild(i)).getText()))
				prompts++;
		assertEquals(1, prompts);
		tap(400, 240);
		playUntil(MyUpgradeScene.class, 1);
	}

	@Test
	public void anEscapeCostsTheCleanBonusAndATouchSkipsTheCount() {
		saveUser(u -> u.AttackLv = 20);
		final MyGameScene day = startDay();
		day.mFactory.AddRoach(0, 200, 1, 1, 0);
		clearDay(day);
		assertEquals(1, day.escaped);
		// Polls in 0.02 s steps so the first tap lands while the count runs; that tap jumps gold
		// to its final value and the second tap leaves.
		for (double t = 0; t < 10 && !day.isCounting; t += 0.02)
			play(0.02);
		tap(400, 240);
		assertEquals(day.killed * 8 + 2 * 100, main.mUserData.gold);
		tap(400, 240);
		playUntil(MyUpgradeScene.class, 1);
	}

	@Test
	public void pauseMenuBackResumesAndAbortOpensTheUpgradeScene() {
		final MyGameScene day = startDay();
		main.mUserData.gold = 7;
		tap(day.mPause);
		assertEquals(7, main.mSQL.LoadData(1, new UserData()).gold);
		// While paused the day has a child scene and ignores updates, so the first roach keeps its
		// x for a whole second.
		assertTrue(day.hasChildScene() && day.isIgnoreUpdate());
		final float x = day.getObjects().get(0).getX();
		play(1);
		assertEquals(x, day.getObjects().get(0).getX(), 0);
		tap(day.mMenuBack);
		assertFalse(day.hasChildScene() || day.isIgnoreUpdate());
		tap(day.mPause);
		tap(day.mMenuAbort);
		assertTrue(scene() instanceof MyUpgradeScene);
	}

	@Test
	public void pauseMenuHomeOpensTheStartScene() {
		final MyGameScene day = startDay();
		tap(day.mPause);
		tap(day.mMenuHome);
		assertTrue(scene() instanceof MyStartScene);
	}
}
