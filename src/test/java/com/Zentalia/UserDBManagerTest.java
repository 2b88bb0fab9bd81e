/*
 * Checks UserDBManager: each field reads -1 until saved, saveState writes the five state fields
 * but not the sound, the sound is saved on its own, a new manager for the same user sees the saved
 * values, and another user sees none of them.
 */
package com.Zentalia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserDBManagerTest {
	/**
	 * The order matches saveState's arguments, with the sound last.
	 */
	static int[] load(final UserDBManager pDB) {
		return new int[] { pDB.loadScore(), pDB.loadGold(), pDB.loadWave(), pDB.loadSlipperLv(), pDB.loadBurnLv(),
				pDB.loadSound() };
	}

	@Test
	public void savesAndLoadsEachFieldPerUserAndMinusOneForWhatWasNeverSaved() {
		final Context context = RuntimeEnvironment.getApplication();
		final UserDBManager first = new UserDBManager(context, 1);
		assertArrayEquals(new int[] { -1, -1, -1, -1, -1, -1 }, load(first));
		first.saveState(10, 20, 3, 4, 5);
		// saveState leaves the sound unsaved, so it still reads -1.
		assertArrayEquals(new int[] { 10, 20, 3, 4, 5, -1 }, load(first));
		first.saveSound(0);
		assertEquals(0, new UserDBManager(context, 1).loadSound());
		// User 2 shares nothing with user 1.
		assertArrayEquals(new int[] { -1, -1, -1, -1, -1, -1 }, load(new UserDBManager(context, 2)));
	}
}
