/*
 * Stores one item of a settings menu section. It copies the section's order and name onto its own
 * row, so items can be sorted and grouped without a join, and picks a link from the item's JSON
 * link group.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "settings_menu_section_items")
public class SettingsMenuSectionsItemsModel {
    @DatabaseField(generatedId = true)
    public long _id;

    @DatabaseField
    public int section_order;

    @DatabaseField
    public int itemOrder;

    @DatabaseField
    public String menuName;

    @DatabaseField
    public String technology;

    @DatabaseField
    public String link;

    @DatabaseField
    public String menu_position;

    @DatabaseField
    public String section_name;


    public boolean isRowSelected = false;

    public SettingsMenuSectionsItemsModel() {
    }

    public SettingsMenuSectionsItemsModel(JSONObject jsonObject,
                                          SettingsMenuSectionModel sectionModel, int position, String type) {

        // sectionModel must be non-null; its order and name are copied once, at construction time.
        section_order = sectionModel.sectionOrder;
        section_name = sectionModel.sectionName;
        itemOrder = jsonObject.optInt("order");
        menuName = jsonObject.optString("name");
        JSONArray linkGroup = null;
        // The link_group entries are scanned in order. An "android" entry takes its link and ends
        // the scan. An "all" entry takes its link but keeps scanning, so a later android entry
        // overrides it. For example, [all:"a", android:"b"] and [android:"b", all:"a"] both give
        // "b". Other technologies leave the link unchanged.
        if (jsonObject.has("link_group")) {
            linkGroup = jsonObject.optJSONArray("link_group");
            int lenth = linkGroup.length();
            for (int j = 0; j < lenth; j++) {
                JSONObject linkObject = linkGroup.optJSONObject(j);
                // technology is overwritten by every entry inspected, so after the loop it holds
                // the value of the entry where the scan stopped or of the last entry.
                technology = linkObject.optString("technology");
                if (technology.equalsIgnoreCase("android")) {
                    try {

                        link = linkObject.optString("link");
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (technology.equalsIgnoreCase("all")) {
                    try {
                        link = linkObject.optString("link");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
