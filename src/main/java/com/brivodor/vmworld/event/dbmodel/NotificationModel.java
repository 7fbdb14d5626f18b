/*
 * Maps one notification row, storing its title, description, url, the class and object id it
 * refers to, its creation time and a read flag.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "notification")
public class NotificationModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String desc;

    @DatabaseField
    public String url;

    @DatabaseField
    public String updated_class;

    @DatabaseField
    public String updated_object_id;

    /**
     * Starts as an empty string, so an object made with the no-argument constructor has a non-null
     * created_at until a value is assigned.
     */
    @DatabaseField
    public String created_at = "";

    /**
     * Stored as an int rather than a boolean: 1 means unread and 0 means read, set by the JSON
     * constructor from isUnread.
     */
    @DatabaseField
    public int unread_read = 0;

    NotificationModel() {

    }

    public NotificationModel(JSONObject notification, boolean isUnread) {

        _id = notification.optString("uid");
        title = notification.optString("title");
        desc = notification.optString("desc");
        url = notification.optString("url");
        updated_class = notification.optString("updated_class");
        updated_object_id = notification.optString("updated_object_id");
        created_at = notification.optString("created_at");

        unread_read = isUnread ? 1 : 0;
    }
}
