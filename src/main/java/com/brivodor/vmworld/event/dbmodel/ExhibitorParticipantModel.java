/*
 * Stores one person linked to an exhibitor, with the role and names read from JSON.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "exhibitor_participant")
public class ExhibitorParticipantModel {

    /**
     * user_ref is the primary key, stored in column _id, so a user can own only one row. Parsing
     * the same user under a second exhibitor yields the same key, carrying the later exhibitor
     * link.
     */
    @DatabaseField(columnName = "_id", id = true)
    String user_ref;

    @DatabaseField
    String first_name;

    @DatabaseField
    String last_name;

    @DatabaseField
    String role;

    /**
     * A plain foreign key without auto-refresh, so only the exhibitor's _id comes back on read.
     */
    @DatabaseField(columnName = "parent_exhibitor_model", foreign = true, foreignColumnName = "_id")
    ExhibitorModel exhibitorModel;

    public ExhibitorParticipantModel() {

    }

    public ExhibitorParticipantModel(JSONObject object, ExhibitorModel exhibitorModel) {
        this.exhibitorModel = exhibitorModel;
        this.role = object.optString("role");
        this.user_ref = object.optString("user_ref");
        this.first_name = object.optString("first_name");
        this.last_name = object.optString("last_name");
    }

}
