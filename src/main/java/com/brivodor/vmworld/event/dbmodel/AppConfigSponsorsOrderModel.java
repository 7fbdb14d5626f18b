/*
 * Holds one sponsor-type ordering row that belongs to an AppConfig and is reached from the
 * config's lazy sponsor_config collection through parent_config_ref. One constructor reads type,
 * order and is_hidden from JSON. The other builds a visible row from strings passed in by the
 * caller.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "app_config_sponsor_order")
public class AppConfigSponsorsOrderModel {

    @DatabaseField(generatedId = true)
    public long _id;

    @DatabaseField(columnName = "parent_config_ref", foreign = true, foreignAutoRefresh = true, foreignColumnName = "_id")
    public AppConfig appConfig;

    @DatabaseField
    public String type;

    @DatabaseField
    public String sponsors_order;

    @DatabaseField
    public boolean is_hidden;

    public AppConfigSponsorsOrderModel() {

    }

    public AppConfigSponsorsOrderModel(JSONObject object, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.type = object.optString("type");
        this.sponsors_order = object.optString("order");
        // is_hidden defaults to false when the key is missing or is not a boolean, which matches
        // the second constructor.
        is_hidden=object.optBoolean("is_hidden",false);
    }

    public AppConfigSponsorsOrderModel(String type, String sponsors_order, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.type = type;
        this.sponsors_order = sponsors_order;
        is_hidden=false;
    }

}
