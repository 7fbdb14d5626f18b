/*
 * Stores one section of a menu: a name, a display order and a foreign link to its parent menu,
 * with its items reachable through a lazily loaded child collection.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "menu_section")
public class MenuSectionModel {

    /**
     * Assigned by the database on insert; items of this section link to it through this value.
     */
    @DatabaseField(generatedId = true)
    public long _id;
    @ForeignCollectionField(eager = false)
    public ForeignCollection<MenuSectionsItemsModel> sectionsItemModel;

    @DatabaseField
    public String sectionName;

    @DatabaseField
    public int sectionOrder;

    // foreign menu model object to bind models together
    @DatabaseField(columnName = "parent_section_menu_name", foreign = true, foreignAutoRefresh = true, foreignColumnName = "uid")
    public MenuModel menuModel;

    public MenuSectionModel() {
    }

    public MenuSectionModel(JSONObject menuSection, MenuModel menu) {
        menuModel = menu;
        String secName = menuSection.optString("sectionname");
        // A missing or empty sectionname becomes one of two placeholder names, chosen by the
        // parent menu's name compared case-insensitively. A menu named Left gets
        // LeftFirstMenuBlanck, and any other name gets RightFirstMenuBlanck.
        if (secName.equals("")) {
            if (menu.menuName.equalsIgnoreCase("left")) {
                sectionName = "LeftFirstMenuBlanck";
            } else {
                sectionName = "RightFirstMenuBlanck";
            }
        } else {
            sectionName = secName;
        }
        // optInt gives 0 when order is missing or not numeric.
        this.sectionOrder = menuSection.optInt("order");
    }

}
