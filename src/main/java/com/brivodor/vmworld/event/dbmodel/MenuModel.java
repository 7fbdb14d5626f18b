/*
 * Represents one menu row keyed by uid; its sections are the menu_section rows that point back at
 * this uid through their foreign menu column.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "menu")
public class MenuModel {

    @DatabaseField(id = true)
    public String uid;

    @DatabaseField
    public String menuName;

    /**
     * Not eager, so ORMLite loads the child sections only when this collection is iterated, not
     * when the menu itself is read.
     */
    @ForeignCollectionField(eager = false)
    public ForeignCollection<MenuSectionModel> sectionsModel;

    // ORM require no argument constructor to create object
    public MenuModel() {

    }

    public MenuModel(JSONObject menu) {

        uid = menu.optString("uid");
        // The name comes from the JSON position key, and MenuSectionModel later compares it with
        // left.
        menuName = menu.optString("position");
    }

}
