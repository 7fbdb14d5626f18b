/*
 * Maps one venue row built from JSON: name, address and info, plus details taken from an optional
 * image object.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "venue")
public class MosconeCenterModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String name;

    @DatabaseField
    public String address;

    @DatabaseField
    public String info;

    @DatabaseField
    public String imageUrl;

    @DatabaseField
    public String imageUID;

    @DatabaseField
    public String venue_pic;

    @DatabaseField
    public String contentType;

    @DatabaseField
    public String file_size;

    public MosconeCenterModel() {

    }

    public MosconeCenterModel(JSONObject venue) {
        _id = venue.optString("uid");
        name = venue.optString("name");

        // optJSONObject returns null when image is absent or not an object, which the check below
        // relies on.
        JSONObject venueJsonObj = venue.optJSONObject("image");

        address = venue.optString("address");
        info = venue.optString("info");

        // The image fields are set only when image is an object with at least one key. Otherwise
        // imageUrl, imageUID, file_size and contentType stay null, while name, address and info
        // always get a string, empty when their key is missing.
        if (venueJsonObj != null && venueJsonObj.length() > 0) {
            imageUrl = venueJsonObj.optString("url");
            imageUID = venueJsonObj.optString("uid");
            file_size = venueJsonObj.optString("file_size");
            contentType = venueJsonObj.optString("content_type");
        }
    }
}
