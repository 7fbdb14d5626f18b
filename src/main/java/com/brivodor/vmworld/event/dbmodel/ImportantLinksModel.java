/*
 * Stores one important link keyed by uid, with the nested link object flattened into link_href and
 * link_title. It can be built from JSON or from a positional String[] row.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "important_links")
public class ImportantLinksModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String description;

    @DatabaseField
    public String category;

    @DatabaseField
    public String sequence;

    @DatabaseField
    public String link_href;

    @DatabaseField
    public String link_title;

    public ImportantLinksModel() {

    }

    public ImportantLinksModel(JSONObject object) {
        // A null object leaves every field null.
        if (object != null) {
            this._id = object.optString("uid");
            this.title = object.optString("title");
            this.description = object.optString("desc");
            this.category = object.optString("category");
            this.sequence = object.optString("sequence");

            JSONObject linksObj = object.optJSONObject("link");

            // Without a link object both link columns stay null, whereas other missing keys become
            // empty strings.
            if (linksObj != null) {
                this.link_href = linksObj.optString("href");
                this.link_title = linksObj.optString("title");
            }
        }

    }

    /**
     * This order differs from the field declarations: link_title sits at index 3 before link_href
     * at 4, followed by category and sequence. At least seven entries are needed.
     */
    public ImportantLinksModel(String[] values){
        this._id =values[0];
        this.title =values[1];
        this.description =values[2];
        this.link_title =values[3];
        this.link_href =values[4];
        this.category =values[5];
        this.sequence =values[6];
    }

}
