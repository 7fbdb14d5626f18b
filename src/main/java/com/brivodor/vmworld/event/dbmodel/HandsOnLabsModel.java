/*
 * Maps one lab entry from JSON into the hands_on_labs table keyed by uid, copying the title,
 * description, products and abbreviation as plain strings. Any missing key is stored as an empty
 * string, because optString returns that.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "hands_on_labs")
public class HandsOnLabsModel {

    @DatabaseField(id = true)
    public String uid;

    @DatabaseField
    public String title;

    @DatabaseField
    public String lab_description;

    @DatabaseField
    public String vmware_products;

    @DatabaseField
    public String abbreviation;

    public HandsOnLabsModel() {

    }

    public HandsOnLabsModel(JSONObject object) {
        this.uid = object.optString("uid");
        this.title = object.optString("title");
        this.lab_description = object.optString("lab_description");
        this.vmware_products = object.optString("vmware_products");
        this.abbreviation = object.optString("abbreviation");
    }
}
