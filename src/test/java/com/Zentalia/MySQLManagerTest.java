/*
 * Checks MySQLManager against a fresh database: a missing id is reported by idFind, LoadData
 * throws on it, and a row written by SaveNewUser and then updated by SaveDatabase reads back with
 * the new gold.
 */
package com.Zentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.CursorIndexOutOfBoundsException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MySQLManagerTest {
	@Test
	public void idFindAndLoadDataOnARowThatIsThereAndOneThatIsNot() {
		final MySQLManager sql = new MySQLManager(RuntimeEnvironment.getApplication());
		assertFalse(sql.idFind(1));
		// Loading an id with no row throws rather than leaving the UserData unchanged.
		assertThrows(CursorIndexOutOfBoundsException.class, () -> sql.LoadData(1, new UserData()));
		final UserData user = new UserData();
		user.init(1);
		sql.SaveNewUser(user);
		user.gold = 70;
		sql.SaveDatabase(user);
		assertTrue(sql.idFind(1));
		// Only id 1 exists after the save.
		assertFalse(sql.idFind(2));
		assertEquals(70, sql.LoadData(1, new UserData()).gold);
	}
}
