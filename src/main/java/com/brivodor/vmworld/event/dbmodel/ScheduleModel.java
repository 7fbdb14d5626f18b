/*
 * Holds one schedule entry for the ORMLite table "schedule", keyed by session_id in the "_id"
 * column. The array constructor reads each element of a JSON array into the same fields, so the
 * instance ends up holding the values of the last element that was read.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "schedule")
public class ScheduleModel {

    @DatabaseField
    String type;
    @DatabaseField
    String session_time_id;
    /**
     * The session id, not session_time_id, is the primary key, so entries sharing a session id map
     * to the same row.
     */
    @DatabaseField(columnName = "_id", id = true)
    String session_id;
    @DatabaseField
    String abbreviation;
    @DatabaseField
    String title;
    @DatabaseField
    String description;
    @DatabaseField
    String room;
    @DatabaseField
    String date;
    @DatabaseField
    String display_date;
    @DatabaseField
    String start_time;
    @DatabaseField
    String end_time;
    @DatabaseField
    String length;

    public ScheduleModel() {
    }

    public ScheduleModel(JSONArray scheduleArray) {
        JSONObject scheduleObject;

        // If an element is not an object, getJSONObject throws. The stack trace is printed and the
        // loop goes on, keeping the earlier element's values. An empty array leaves every field
        // null.
        for (int i = 0; i < scheduleArray.length(); i++) {
            try {
                scheduleObject = scheduleArray.getJSONObject(i);
                this.type = scheduleObject.optString("type");
                this.session_time_id = scheduleObject.optString("session_time_id");
                this.session_id = scheduleObject.optString("session_id");
                this.abbreviation = scheduleObject.optString("abbreviation");
                this.title = scheduleObject.optString("title");
                this.description = scheduleObject.optString("description");
                this.room = scheduleObject.optString("room");
                this.date = scheduleObject.optString("date");
                this.display_date = scheduleObject.optString("display_date");
                this.start_time = scheduleObject.optString("start_time");
                this.end_time = scheduleObject.optString("end_time");
                this.length = scheduleObject.optString("length");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
