/*
 * Holds one item of a menu section, built from the item's JSON together with its parent section,
 * the menu position and the menu uid supplied by the caller. The section's order and name are
 * copied into this row at construction. Items can therefore be sorted or grouped without following
 * the foreign link, and they keep whatever values the section had at that moment.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.text.TextUtils;

import com.brivodor.vmworld.event.utilities.FragmentType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "menu_section_items")
public class MenuSectionsItemsModel {

    @DatabaseField(generatedId = true)
    public long _id;
    @DatabaseField
    public String menuName;
    @DatabaseField
    public String descr;
    @DatabaseField
    public String link;

    @DatabaseField
    public String menu_uid;

    @DatabaseField
    public String menu_selected_icon_url;

    @DatabaseField
    public String menu_icon_url;

    @DatabaseField
    public String menu_position;

    @DatabaseField
    public int itemOrder;

    @DatabaseField
    public int section_order;

    @DatabaseField
    public String section_name;

    @DatabaseField
    public String icon_name;

    @DatabaseField
    public String icon_code;

    /**
     * Links to the section by its generated _id, so the section must already be saved before this
     * item is stored.
     */
    @DatabaseField(columnName = "parent_section_name", foreign = true, foreignAutoRefresh = true, foreignColumnName = "_id")
    public MenuSectionModel sectionMenuModel;

    /**
     * Neither this flag nor fragmentEnum has a DatabaseField annotation, so both live only in
     * memory and hold their defaults on rows read back from the table.
     */
    public boolean isRowSelected = false;

    public FragmentType fragmentEnum;

    public MenuSectionsItemsModel() {

    }

    public MenuSectionsItemsModel(JSONObject menuItem, MenuSectionModel sec_menu, String menuPos, String menu_uid) {
        // trim strips surrounding whitespace from the name. sec_menu must not be null, because its
        // order and name are read just below.
        menuName = menuItem.optString("menuname").trim();
        sectionMenuModel = sec_menu;
        menu_position = menuPos;
        section_order = sectionMenuModel.sectionOrder;
        section_name = sectionMenuModel.sectionName;
        link = menuItem.optString("link");
        itemOrder = menuItem.optInt("order");
        descr = menuItem.optString("descr");

        // has alone does not guarantee an object, so optJSONObject may still return null, and the
        // selected icon url then stays null; the same holds for menu_icon below.
        if (menuItem.has("menu_icon_selected")) {
            JSONObject obj = menuItem.optJSONObject("menu_icon_selected");
            if (obj != null) menu_selected_icon_url = obj.optString("url");
        }

        if (menuItem.has("menu_icon")) {
            JSONObject obj = menuItem.optJSONObject("menu_icon");
            if (obj != null) menu_icon_url = obj.optString("url");
        }

        this.menu_uid = menu_uid;

        icon_name = menuItem.optString("icon_name");
        icon_code = menuItem.optString("icon_code");
        // A missing or empty icon_code is replaced with a fixed fallback code, so every item built
        // here has a non-empty icon_code.
        if (TextUtils.isEmpty(icon_code)) {
            icon_code = "&#xf0c1;";
        }
    }
}
