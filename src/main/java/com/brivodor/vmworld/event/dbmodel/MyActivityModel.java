/*
 * Stores one activity entry keyed by uid, recording its type, description, activity id, user,
 * client, points and update time.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "my_activity")
public class MyActivityModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String type;

    @DatabaseField
    public String activity_descr;

    @DatabaseField
    public String activity_id;

    @DatabaseField
    public String user_uid;

    @DatabaseField
    public String client_id;

    @DatabaseField
    public int points;

    @DatabaseField
    public String updated_at;

    public MyActivityModel() {

    }

    public MyActivityModel(JSONObject myActivity) {
        _id = myActivity.optString("uid");
        type = myActivity.optString("type");
        // The JSON key is activity_desc, while the field and column are activity_descr.
        activity_descr = myActivity.optString("activity_desc");
        activity_id = myActivity.optString("activity_id");
        user_uid = myActivity.optString("user_uid");
        client_id = myActivity.optString("client_id");
        // optInt yields 0 when points is missing or not a number, so such an entry counts for no
        // points.
        points = myActivity.optInt("points");
        updated_at = myActivity.optString("updated_at");
    }
}
