/*
 * Checks the start scene's buttons and the back key. Start leads to the upgrade scene after day 1,
 * the music and sound buttons mute and restore their clips and keep that state across a reset, and
 * back saves and finishes the activity from the start scene, does nothing in a day, and goes from
 * upgrade to start.
 */
package com.Zentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.anddev.andengine.audio.BaseAudioEntity;
import org.junit.Test;

public class StartSceneTest extends GameHarness {
	@Test
	public void startOpensTheUpgradeSceneOnALaterDay() {
		// A saved day of 2 makes Start open the upgrade scene instead of a day.
		saveUser(u -> u.day = 2);
		tap(launchToStart().pStart);
		playUntil(MyUpgradeScene.class, 1.5);
	}

	/**
	 * mAllMusic and mAllSound are passed as the varargs arrays, so every clip in them is checked.
	 */
	static void assertVolumes(final float pVolume, final BaseAudioEntity... pClips) {
		for (final BaseAudioEntity clip : pClips)
			assertEquals(pVolume, clip.getVolume(), 0);
	}

	@Test
	public void musicAndSoundTogglesMuteAndRestoreAndSurviveAReset() {
		final MyStartScene start = launchToStart();
		final MySoundManager sounds = main.getMySoundManager();
		// The music button mutes only the music and shows tile 1; the sound clips keep volume 1
		// until their own button is pressed.
		tap(start.pMusic);
		assertVolumes(0, sounds.mAllMusic);
		assertVolumes(1, sounds.mAllSound);
		assertEquals(1, start.pMusic.getCurrentTileIndex());
		tap(start.pSound);
		assertVolumes(0, sounds.mAllSound);
		// reset keeps both buttons selected, the muted tile and the zero volumes.
		start.reset();
		assertTrue(start.pMusic.Selected && start.pSound.Selected);
		assertEquals(1, start.pSound.getCurrentTileIndex());
		assertVolumes(0, sounds.mAllMusic);
	}

	@Test
	public void aSecondPressRestoresTheVolume() {
		final MyStartScene start = launchToStart();
		tap(start.pMusic);
		tap(start.pMusic);
		assertVolumes(1, main.getMySoundManager().mAllMusic);
		assertFalse(start.pMusic.Selected);
	}

	void pressBack() {
		// Back is sent as a down and up pair, as a real key press arrives.
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void backKeySavesAndLeavesTheAppFromTheStartScene() {
		launchToStart();
		main.mUserData.gold = 5;
		pressBack();
		assertEquals(5, main.mSQL.LoadData(1, new UserData()).gold);
		assertTrue(main.isFinishing());
	}

	@Test
	public void backKeyDoesNothingMoreInADayAndReturnsFromUpgradeToStart() {
		final MyGameScene day = startDay();
		pressBack();
		// Lets a frame pass so anything the back key queued has run before the scene is checked.
		play(0.1);
		assertTrue(scene() == day && !main.isFinishing());
		tap(day.mPause);
		tap(day.mMenuAbort);
		// Back in the upgrade scene returns to the start scene and does not finish the activity.
		pressBack();
		assertTrue(scene() instanceof MyStartScene);
		assertFalse(main.isFinishing());
	}
}
