/*
 * Holds one activity record from JSON in the activity table, keyed by uid. points and max_point
 * fall back to 0 when they are absent or not numeric, because optInt supplies that default.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "activity")
public class ActivityModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String type;

    @DatabaseField
    public int points;

    @DatabaseField
    public int max_point;

    public ActivityModel() {

    }

    public ActivityModel(JSONObject object) {
        this._id = object.optString("uid");
        this.type = object.optString("type");
        this.points = object.optInt("points");
        this.max_point = object.optInt("max_point");
    }

}
