/*
 * Checks what happens when the activity starts and stops. On a first launch user 1 is created, the
 * loading scene shows first while textures are still loading, and the start scene follows with
 * every texture loaded and the main music playing. On a later launch every saved field is read
 * back, and pausing or resuming the activity pauses or plays the music.
 */
package com.Zentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.opengl.texture.Texture;
import org.junit.Test;

public class LaunchTest extends GameHarness {
	@Test
	public void firstLaunchCreatesUserAndOpensStartSceneAfterLoading() {
		launch();
		assertTrue(main.mSQL.idFind(1));
		assertEquals(1, main.mUserData.day);
		// Right after setup the scene is still the loading scene, whose first child shows the
		// loading texture region.
		final MyLoadingScene loading = (MyLoadingScene) scene();
		assertSame(main.getTextureManager().mLoadTextureRegion,
				((org.anddev.andengine.entity.sprite.Sprite) loading.getChild(0)).getTextureRegion());
		play(0.2);
		// 0.2 s in, texture 28 is still not loaded, so textures are not all loaded at once.
		assertFalse(main.getTextureManager().getAllTextures()[28].isLoadedToHardware());
		playUntil(MyStartScene.class, 3);
		for (final Texture texture : main.getTextureManager().getAllTextures())
			assertTrue(texture.isLoadedToHardware());
		assertTrue(main.getMySoundManager().BGM_Main.isPlaying());
	}

	@Test
	public void laterLaunchLoadsEverySavedField() {
		// Each field gets its own position as its value, so a column read into the wrong field
		// shows up as a wrong index below.
		saveUser(u -> {
			u.newbie = 0; u.score = 1; u.gold = 2; u.day = 3; u.AttackLv = 4; u.AttackStaLv = 5;
			u.AttackRegenLv = 6; u.SlipperLv = 7; u.SlipperCritLv = 8; u.SlipperMultiLv = 9; u.BurnLv = 10;
			u.BurnDurLv = 11; u.BurnAreaLv = 12; u.BombLv = 13; u.BombDurLv = 14; u.BombAreaLv = 15;
			u.BowlingLv = 16; u.BowlingCD = 17; u.BowlingSizeLv = 18;
		});
		final UserData u = launch().mUserData;
		assertEquals(1, u.id);
		// A later launch keeps a single row and adds no second user.
		assertEquals(1, main.mSQL.getSize());
		final int[] loaded = { u.newbie, u.score, u.gold, u.day, u.AttackLv, u.AttackStaLv, u.AttackRegenLv,
				u.SlipperLv, u.SlipperCritLv, u.SlipperMultiLv, u.BurnLv, u.BurnDurLv, u.BurnAreaLv, u.BombLv,
				u.BombDurLv, u.BombAreaLv, u.BowlingLv, u.BowlingCD, u.BowlingSizeLv };
		for (int i = 0; i < loaded.length; i++)
			assertEquals(i, loaded[i]);
	}

	@Test
	public void pausingTheActivityPausesTheMusicAndResumingPlaysIt() {
		launchToStart();
		final MySoundManager sounds = main.getMySoundManager();
		controller.pause();
		assertFalse(sounds.BGM_Main.isPlaying());
		controller.resume();
		assertTrue(sounds.BGM_Main.isPlaying());
	}
}
