/*
 * Stores one HOL category ordering row for an AppConfig, linked through parent_config_ref to the
 * config's _id, with an id generated by the database. Missing JSON keys give an empty category
 * name and a sequence of 0.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "app_config_hol_order")
public class AppConfigHOLOrderModel {

    @DatabaseField(generatedId = true)
    public long _id;

    @DatabaseField(columnName = "parent_config_ref", foreign = true, foreignAutoRefresh = true, foreignColumnName = "_id")
    public AppConfig appConfig;

    @DatabaseField
    public String hol_category;

    @DatabaseField
    public int hol_sequence_seq;

    public AppConfigHOLOrderModel() {

    }

    public AppConfigHOLOrderModel(JSONObject object, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.hol_category = object.optString("hol_category_name");
        this.hol_sequence_seq = object.optInt("hol_category_sequence");
    }
}
