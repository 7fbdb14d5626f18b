package com.brivodor.vmworld.event.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.brivodor.vmworld.event.callback.OnCompleteListener;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Helper for the app database: checks whether it exists, copies the bundled
 * copy from assets and stores the time deltas of the synced data.
 */

public final class VmworldDatabaseHelper extends OrmLiteSqliteOpenHelper {

	public final Context context;
	public OnCompleteListener listener;
	public SQLiteDatabase database;
	public static String databasePath;
	public static String databaseName = "vmworld_app.db";


	/**
	 * Opens the helper for the app database with the app's version.
	 * @param context
	 * @param listener
	 */
	public VmworldDatabaseHelper(Context context, OnCompleteListener listener) {
		// The app version code is the database version, so each new build reaches onUpgrade.
		super(context, databaseName, null, AppPreferences.getVersionCode(context));
		this.context = context;
		this.listener = listener;

		// Static and overwritten by every constructor call; all instances share the last path.
		databasePath = context.getDatabasePath(databaseName).getPath();

	}

	/**
	 * This method checks whether the database exists and can be opened
	 * @return boolean
	 */
	public boolean databaseExists() {
		// A null handle after the open means the file is missing or unreadable; no exception
		// escapes.
		SQLiteDatabase checkDB = null;

		try {
			checkDB = SQLiteDatabase.openDatabase(databasePath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			e.printStackTrace();
		}

		// Closes the probe handle and this helper, so the database is left closed after a
		// successful check.
		if (checkDB != null) {
			checkDB.close();
			VmworldDatabaseHelper.this.close();
		}
		return checkDB != null ? true : false;
	}

	/**
	 * This method copies the bundled database from assets to the database path.
	 * @throws IOException
	 */
	public void copyDatabase() throws IOException {

		// Overwrites any existing database file with the bundled asset of the same name.
		InputStream myInput = context.getAssets().open(databaseName);
		try {

		File outputFile = new File(databasePath);

		// Check if destination directory created or not, if not mkdir.
		if (!outputFile.exists()) {
			// A fresh install may not have the databases directory yet; FileOutputStream cannot
			// create parent folders.
			outputFile.getParentFile().mkdirs();
		}

		OutputStream myOutput = new FileOutputStream(databasePath);
		try {

		// transfer bytes from the inputfile to the outputfile
		byte[] buffer = new byte[2048];
		int length;
		// Copies in 2048-byte chunks until read reports end of stream.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		// Close the streams
		myOutput.flush();
		} finally {
			myOutput.close();
		}
		} finally {
			myInput.close();
		}
	}

	/**
	 * This method closes an SQLite database
	 */
	@Override
	public synchronized void close() {
		// Also closes the separately held database field, which the parent does not manage.
		super.close();
		if (database != null)
			database.close();
	}

	/**
	 * Creates no tables; the schema is only what copyDatabase puts in place.
	 */
	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource cs) {

	}

	/**
	 * Version changes leave existing tables and data untouched.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource cs,
			int arg2, int arg3) {
	}

	/**
	 * Stores the given time delta for every synced model, saves it in
	 * SharedPreferences and notifies the listener.
	 * @param timeDelta
	 */
	public void saveLastSyncedDeltaTime(String timeDelta) {
    	
		// Every synced model gets the same delta, so the next sync of each starts from this one
		// point.
		AppPreferences.setTracksTimeDelta(context, timeDelta);
		AppPreferences.setExhibitorsTimeDelta(context, timeDelta);
		AppPreferences.setSessionTimeDelta(context, timeDelta);
		AppPreferences.setSpeakerTimeDelta(context, timeDelta);
		AppPreferences.setAgendaTimeDelta(context, timeDelta);
		AppPreferences.setHandsOnLabsTimeDelta(context, timeDelta);
		AppPreferences.setSFTransportationTimeDelta(context, timeDelta);
		AppPreferences.setSFFoodAndTransportationTimeDelta(context, timeDelta);
		AppPreferences.setMosconeCenterTimeDelta(context, timeDelta);
		AppPreferences.setNotesTimeDelta(context, timeDelta);
        AppPreferences.setIntroTable(context, timeDelta);
        AppPreferences.setNewsTable(context, timeDelta);
        AppPreferences.setLeftMenuTimeDelta(context, timeDelta);
        AppPreferences.setAppConfigTimeDelta( context, timeDelta );

		SharedPreferences settings = context.getSharedPreferences(
				"BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("timeForUserDelta", timeDelta);
		// commit writes synchronously, so the value is stored before the listener fires.
		editor.commit();

        AppPreferences.setLegalTimeDelta(context, timeDelta);
        AppPreferences.setActivityTimeDelta(context, timeDelta);
        AppPreferences.setQRCodeTimeDelta(context, timeDelta);
        AppPreferences.setAchievementsTimeDelta(context, timeDelta);
        AppPreferences.setImportantLinksTimeDelta(context, timeDelta);
        AppPreferences.setNotificationTimeDelta(context,timeDelta);
        
        AppPreferences.setOthersModelsTimeDelta(context, timeDelta);
        AppPreferences.setMyActivityTimeDelta(context, timeDelta);
        AppPreferences.setRecommendedModelTimeDelta(context, timeDelta);
        AppPreferences.setSettingsMenuTime(context, timeDelta);

        // The listener runs only after all preferences are written; a null listener is skipped.
        if (listener != null)
            listener.onComplete();
	}
}
