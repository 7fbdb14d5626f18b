/*
 * Reads queued analytics events back as one JSON object keyed by event name. Each getEvents call
 * opens the database through the helper and closes it in finally.
 */
package com.vellator.built;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vellator.built.utilities.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Local store of analytics events waiting to be sent, table AnalyticsEvent(eventId, JsonData, header).
 */
final class AnalyticsAdapter {

	SQLiteDatabase database;
	AnalyticsDatabaseHelper dbHelper;

	AnalyticsAdapter(Context context) {
		dbHelper = new AnalyticsDatabaseHelper(context);
	}

	void open() {
		database = dbHelper.getWritableDatabase();
	}

	/**
	 * The stored events grouped by event name: {"name": [{"properties":{...}, "previous_event_uid"}...]}.
	 */
	JSONObject getEvents() {
		JSONObject events = new JSONObject();
		try {
			open();
			Cursor cursor = database.query("AnalyticsEvent", new String[] { "eventId", "JsonData" }, null, null, null,
					null, "_id");
			// Rows are ordered by _id, so each name's array keeps insertion order: rows
			// (1,a),(2,b),(3,a) give {a:[row1,row3], b:[row2]}.
			while (cursor.moveToNext()) {
				JSONArray sameName = events.optJSONArray(cursor.getString(0));
				if (sameName == null) {
					sameName = new JSONArray();
					events.put(cursor.getString(0), sameName);
				}
				sameName.put(new JSONObject(cursor.getString(1)));
			}
			cursor.close();
		} catch (Exception e) {
			// A failure, such as JsonData that is not JSON, ends the read, and the events grouped
			// so far are still returned.
			Logger.error("AnalyticsAdapter", e.toString());
		} finally {
			dbHelper.close();
		}
		return events;
	}
}
