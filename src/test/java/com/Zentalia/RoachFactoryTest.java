/*
 * Checks how many roaches RoachFactory.StartWave adds for a day and wave, that the count stops at
 * 20, and that day one adds only normal-size roaches.
 */
package com.Zentalia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RoachFactoryTest extends GameHarness {
	/**
	 * StartWave adds its roaches at once, so the size change of the list is the wave size.
	 */
	int wave(final MyGameScene pDay, final int pDayNumber, final int pWave) {
		final int before = pDay.getObjects().size();
		pDay.mFactory.StartWave(pDayNumber, pWave);
		return pDay.getObjects().size() - before;
	}

	@Test
	public void waveSizeFollowsDayAndWaveAndIsCappedAtTwenty() {
		final MyGameScene day = startDay();
		assertEquals(2 * 3, wave(day, 2, 3));
		// Day 9, wave 3 is expected to add 9 / 3 + 3 + 9 + 3, 18 roaches.
		assertEquals(9 / 3 + 3 + 9 + 3, wave(day, 9, 3));
		assertEquals(20, wave(day, 12, 5));
	}

	@Test
	public void dayOneSpawnsOnlyNormalRoaches() {
		final MyGameScene day = startDay();
		wave(day, 1, 20);
		for (final GameObject roach : day.getObjects())
			assertEquals(1, roach.getScaleX(), 0);
	}
}
