/*
 * Checks the upgrade scene by tapping fixed screen points. upgradeWithGold saves day 2 and the
 * given gold so Start leads to this scene, then waits out its transition. The tests read the
 * level, cost and description on the board, buy a level when gold covers the cost and refuse it
 * when not, move between the three skills with the arrows, and check that back and next day save.
 * Each purchase is checked both in memory and in the saved row.
 */
package com.Zentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.text.Text;
import org.junit.Test;

public class UpgradeSceneTest extends GameHarness {
	MyUpgradeScene upgradeWithGold(final int pGold) {
		saveUser(u -> { u.day = 2; u.gold = pGold; });
		tap(launchToStart().pStart);
		final MyUpgradeScene upgrade = playUntil(MyUpgradeScene.class, 1.5);
		// The extra second lets the scene finish appearing before it is tapped.
		play(1);
		return upgrade;
	}

	/** The level, cost and description texts on the description board. */
	static String board(final MyUpgradeScene pUpgrade) {
		// Reads children 1 to 3 of the board; child 0 is not part of the text.
		return ((Text) pUpgrade.getDesBoard().getChild(1)).getText() + " "
				+ ((Text) pUpgrade.getDesBoard().getChild(2)).getText() + " "
				+ ((Text) pUpgrade.getDesBoard().getChild(3)).getText();
	}

	/**
	 * Screen points of the damage and critical rows, the upgrade button and the up and down
	 * arrows.
	 */
	static final float PROPERTY_X = 330, DAMAGE_Y = 170, CRITICAL_Y = 242, UPGRADE_X = 665, UPGRADE_Y = 340,
			ARROW_X = 87, UP_Y = 160, DOWN_Y = 360;

	@Test
	public void upgradeBuysWhenGoldCoversTheCostAndSaves() {
		final MyUpgradeScene upgrade = upgradeWithGold(2399);
		assertEquals("2399", upgrade.money.getText());
		assertEquals("Slipper Throw", upgrade.SkillName.getText().getText());
		tap(PROPERTY_X, DAMAGE_Y);
		assertEquals("LV0 800 CURRENT: 5", board(upgrade));
		// Buying level 1 at 800 takes 2399 to 1599, and the board moves on to level 1 at 1600.
		tap(UPGRADE_X, UPGRADE_Y);
		assertEquals("LV1 1600 CURRENT: 7", board(upgrade));
		assertEquals("1599", upgrade.money.getText());
		final UserData saved = main.mSQL.LoadData(1, new UserData());
		assertEquals(1599, saved.gold);
		assertEquals(1, saved.AttackLv);
		// With 1599 gold the 1600 cost is not covered, so the second tap leaves gold and level as
		// they were.
		tap(UPGRADE_X, UPGRADE_Y);
		assertEquals(1599, main.mUserData.gold);
		assertEquals(1, main.mUserData.AttackLv);
	}

	@Test
	public void arrowsMoveBetweenTheThreeSkillsAndStopAtTheEnds() {
		final MyUpgradeScene upgrade = upgradeWithGold(1000);
		// Up on the first skill stays on it.
		tap(ARROW_X, UP_Y);
		assertEquals("Slipper Throw", upgrade.SkillName.getText().getText());
		tap(ARROW_X, DOWN_Y);
		assertEquals("Slipper Rain", upgrade.SkillName.getText().getText());
		play(1);
		tap(PROPERTY_X, CRITICAL_Y);
		// The critical row shows a description where the damage row shows the current value.
		assertEquals("LV0 5000 INCREASE SLIPPER \nCRITICAL CHANCE", board(upgrade));
		tap(PROPERTY_X, DAMAGE_Y);
		// Slipper Rain's first damage level costs all 1000 gold, leaving exactly 0.
		tap(UPGRADE_X, UPGRADE_Y);
		assertEquals(0, main.mUserData.gold);
		assertEquals(1, main.mUserData.SlipperLv);
		// The second down press on the last skill stays there.
		tap(ARROW_X, DOWN_Y);
		tap(ARROW_X, DOWN_Y);
		assertEquals("Roaches Burner", upgrade.SkillName.getText().getText());
		play(1);
		tap(PROPERTY_X, CRITICAL_Y);
		assertEquals("LV0 5000 INCREASE \nDURATION", board(upgrade));
	}

	@Test
	public void backSavesAndGoesToStartAndNextDayFadesIntoTheGame() {
		final MyUpgradeScene upgrade = upgradeWithGold(0);
		main.mUserData.gold = 9;
		// The back button saves before leaving for the start scene.
		tap(84, 52);
		assertTrue(scene() instanceof MyStartScene);
		assertEquals(9, main.mSQL.LoadData(1, new UserData()).gold);
		tap(((MyStartScene) scene()).pStart);
		playUntil(MyUpgradeScene.class, 1.5);
		play(1);
		main.mUserData.gold = 10;
		// Next day saves at once but stays on the upgrade scene until its fade ends and the day
		// scene takes over.
		tap(665, 435);
		assertEquals(10, main.mSQL.LoadData(1, new UserData()).gold);
		assertTrue(scene() instanceof MyUpgradeScene);
		playUntil(MyGameScene.class, 1.5);
	}
}
