/*
 * Keeps a user's per-provider auth data as raw JSON array text, with one row per link to a
 * UserModel and an id generated on insert.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "authData")
public class AuthDataModel {
    @DatabaseField(generatedId = true)
    int _id;

    /**
     * Without foreignAutoRefresh, a row read back carries a UserModel with only its _id filled in.
     */
    @DatabaseField(columnName = "parent_user_model", foreign = true, foreignColumnName = "_id")
    UserModel userModel;

    @DatabaseField
    String google;

    @DatabaseField
    String tibbr;

    @DatabaseField
    String facebook;

    @DatabaseField
    String twitter;

    public AuthDataModel() {

    }

    public AuthDataModel(JSONObject authDataObj, UserModel userModel) {
        // A null object leaves every field unset, including the user link.
        if (authDataObj != null) {
            this.userModel = userModel;

            google = arrayText(authDataObj, "google");
            tibbr = arrayText(authDataObj, "tibbr");
            facebook = arrayText(authDataObj, "facebook");
            twitter = arrayText(authDataObj, "twitter");
        }
    }

    /**
     * Returns the array serialized as JSON text, so ["a","b"] is kept as that string. A missing
     * key or a non-array value gives null rather than an empty string.
     */
    private static String arrayText(JSONObject obj, String key) {
        JSONArray array = obj.optJSONArray(key);
        return array != null ? array.toString() : null;
    }
}
