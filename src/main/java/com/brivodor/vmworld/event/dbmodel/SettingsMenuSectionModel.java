/*
 * Stores one section of a settings menu, built from JSON with its name and display order and
 * linked to its parent menu row.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "settings_menu_section")
public class SettingsMenuSectionModel {
	@DatabaseField(generatedId = true)
	public long _id;

	/**
	 * The column parent_section_menu_name holds the parent's uid, not a generated id.
	 * foreignAutoRefresh makes ORMLite load the whole parent menu whenever a section is read.
	 */
	@DatabaseField(foreign = true, columnName = "parent_section_menu_name", foreignAutoRefresh = true, foreignColumnName = "uid")
	public SettingMenuModel menuModel;

	@DatabaseField
	public String sectionName;

	@DatabaseField
	public int sectionOrder;

	public SettingsMenuSectionModel() {
	}

	/**
	 * A missing "order" key gives 0 from optInt, and a missing "section_name" gives "", so such
	 * sections sort first with a blank name.
	 */
	public SettingsMenuSectionModel(JSONObject jsonObject,
			SettingMenuModel setingsMenu) {

		menuModel = setingsMenu;
		sectionName = jsonObject.optString("section_name");
		sectionOrder = jsonObject.optInt("order");

	}
}
