/*
 * Creates and versions the local analytics database that AnalyticsAdapter reads, with rows
 * numbered by an auto-incremented _id.
 */
package com.vellator.built;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Owns the "built_analytics.db" database of events waiting to be sent.
 */
final class AnalyticsDatabaseHelper extends SQLiteOpenHelper {

	AnalyticsDatabaseHelper(Context context) {
		super(context, "built_analytics.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE AnalyticsEvent (_id INTEGER PRIMARY KEY AUTOINCREMENT, eventId STRING NOT NULL, JsonData STRING NOT NULL, header STRING);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops the table, so queued events are lost rather than migrated.
		db.execSQL("DROP TABLE IF EXISTS AnalyticsEvent");
		onCreate(db);
	}
}
