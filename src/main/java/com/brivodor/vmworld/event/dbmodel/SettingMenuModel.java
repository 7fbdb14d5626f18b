/*
 * Maps the settings menu table: a uid key, a location and a version read from JSON. Its sections
 * are reached through an ORMLite foreign collection of SettingsMenuSectionModel rows that point
 * back to this row by uid.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "settings_menu")
public class SettingMenuModel {

	@DatabaseField(id = true)
	public String uid;

	@DatabaseField
	public String loc;

	@DatabaseField
	public String version;
	
	/**
	 * With eager = false, ORMLite queries the section rows only when this collection is iterated,
	 * not when the menu row is loaded.
	 */
	@ForeignCollectionField(eager = false)
	public ForeignCollection<SettingsMenuSectionModel> sectionsModel;

	public SettingMenuModel() {
	}

	/**
	 * The JSON keys "__loc" and "_version" differ from the field names. optString gives "" for a
	 * missing key, so absent values are stored as empty strings rather than null.
	 */
	public SettingMenuModel(JSONObject jsonObject) {
		uid = jsonObject.optString("uid");
		loc = jsonObject.optString("__loc");
		version = jsonObject.optString("_version");
	}
}
