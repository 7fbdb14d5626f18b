/*
 * Stores one note row built from JSON, flattening its tags and photo list into single strings so
 * they fit in text columns. photos and photosUID are built in step, so the nth url and the nth uid
 * belong to the same photo.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.text.TextUtils;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "notes")
public class NotesModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String content;

    @DatabaseField
    public String title;

    @DatabaseField
    public String updatedAt;

    @DatabaseField
    public String tags;//Tags joined into one string

    @DatabaseField
    public String photos;//Store urls of photos separated by comma(,)

    @DatabaseField
    public String photosUID;// Store object id of multiple photos string comma(,) separated

    public NotesModel() {
    }

    public NotesModel(JSONObject note) {

        _id = note.optString("uid");
        content = note.optString("content");
        title = note.optString("title");
        updatedAt = note.optString("updated_at");

        // Tags are joined only when the key is present and not JSON null; otherwise tags stays
        // null.
        if (!note.isNull("tags")) {
            tags = AppUtilities.joinJsonStrings(note.optJSONArray("tags"));
        }

        if (!note.isNull("photos")) {
            // If an element is not an object, optJSONObject returns null and optString throws. The
            // catch then keeps whatever urls and uids were built before that element.
            try {
                // optJSONArray returns null for a value that is not an array, and null fails
                // instanceof, so a non-array photos value is skipped.
                if (note.optJSONArray("photos") instanceof JSONArray) {

                    JSONArray photos_arr = note.optJSONArray("photos");
                    if (photos_arr != null && photos_arr.length() > 0) {
                        int size = photos_arr.length();
                        for (int i = 0; i < size; i++) {
                            // The first entry is taken even if its url is empty, but later entries
                            // are appended only when their url is non-empty. For urls a, empty and
                            // c with uids 1, 2 and 3, this gives photos a,c and photosUID 1,3.
                            if (i == 0) {
                                photos = photos_arr.optJSONObject(i).optString("url");
                                photosUID = photos_arr.optJSONObject(i).optString("uid");

                            } else {
                                if (!TextUtils.isEmpty(photos_arr.optJSONObject(i).optString("url"))) {
                                    photos = photos + "," + photos_arr.optJSONObject(i).optString("url");
                                    photosUID = photosUID + "," + photos_arr.optJSONObject(i).optString("uid");
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
