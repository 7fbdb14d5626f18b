/*
 * Checks under Robolectric that the helper reports no database before copyDatabase and one after
 * it. It also checks that the copied file holds the session, speaker_session_relation and
 * notification tables with a user version equal to the app's version code, and that one saved sync
 * time becomes both the session and the notification delta in the app preferences.
 */
package com.brivodor.vmworld.event.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VmworldDatabaseHelperTest {

	@Test
	public void copiesTheBundledDatabaseAndStampsEveryDeltaTime() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		VmworldDatabaseHelper helper = new VmworldDatabaseHelper(context, null);
		assertFalse(helper.databaseExists());

		helper.copyDatabase();
		assertTrue(helper.databaseExists());
		// Opened read-only by the static path rather than through the helper, so the checks look
		// at the copied file itself.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(VmworldDatabaseHelper.databasePath, null, SQLiteDatabase.OPEN_READONLY);
		Cursor tables = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name IN ('session','speaker_session_relation','notification')", null);
		assertEquals(3, tables.getCount());
		tables.close();
		assertEquals(AppPreferences.getVersionCode(context), db.getVersion());
		db.close();

		helper.saveLastSyncedDeltaTime("2014-08-24T10:00:00.000Z");
		assertEquals("2014-08-24T10:00:00.000Z", AppPreferences.getSessionTimeDelta(context));
		assertEquals("2014-08-24T10:00:00.000Z", AppPreferences.getNotificationTimeDelta(context));
	}
}
