/*
 * Describes one file attached to an exhibitor, read from the JSON fields type, display_name,
 * description and url and stored under a generated id. Rows join their exhibitor through
 * parent_exhibitor_model, which the exhibitor's lazy exhibitor_file collection uses to find them.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "exhibitor_file")
public class ExhibitorFileModel {

    /**
     * This link is not auto-refreshed, so a loaded file holds an exhibitor with only _id set.
     */
    @DatabaseField(columnName = "parent_exhibitor_model", foreign = true, foreignColumnName = "_id")
    public ExhibitorModel exhibitorModel;

    @DatabaseField(generatedId = true)
    public int _id;

    @DatabaseField
    public String file_type;

    @DatabaseField
    public String file_displayName;

    @DatabaseField
    public String file_description;

    @DatabaseField
    public String file_url;

    public ExhibitorFileModel() {

    }

    public ExhibitorFileModel(JSONObject object, ExhibitorModel exhibitorModel) {
        this.exhibitorModel = exhibitorModel;
        this.file_type = object.optString("type");
        this.file_displayName = object.optString("display_name");
        this.file_description = object.optString("description");
        this.file_url = object.optString("url");
    }

}
