/*
 * Records the display sequence of one important-links category for an AppConfig. It joins the
 * config row through parent_config_ref with foreignAutoRefresh, so reading it also loads the
 * config. Absent keys give an empty category and a sequence of 0, and ids are generated on insert.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "app_config_imp_links_order")
public class AppConfigImportantLinksOrderModel {

    @DatabaseField(generatedId = true)
    public long _id;

    @DatabaseField
    public String link_category;

    @DatabaseField
    public int link_sequence;

    @DatabaseField(columnName = "parent_config_ref", foreign = true, foreignAutoRefresh = true, foreignColumnName = "_id")
    public AppConfig appConfig;

    public AppConfigImportantLinksOrderModel() {

    }

    public AppConfigImportantLinksOrderModel(JSONObject jsonObject, AppConfig appConfig) {
        this.appConfig = appConfig;
        this.link_category = jsonObject.optString("link_category");
        this.link_sequence = jsonObject.optInt("link_sequence");
    }
}
