/*
 * Represents one exhibitor or sponsor keyed by exhibitor_id. Participants and files are attached
 * lazily through foreign collections whose child rows point back through parent_exhibitor_model.
 * The JSON constructor stores status as trimmed lowercase text and fills in a default type when
 * the type is empty.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppConstants;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

import org.json.JSONObject;

@DatabaseTable(tableName = "exhibitor")
public class ExhibitorModel {

    @DatabaseField(columnName = "_id", id = true)
    public String _id;

    @DatabaseField
    public String exhibitor_name;

    @DatabaseField
    public String exhibitor_status;

    @DatabaseField
    public String exhibitor_type;

    @DatabaseField
    public String exhibitor_description;

    @DatabaseField
    public String exhibitor_url;

    @DatabaseField
    public String exhibitor_company_description;

    @DatabaseField
    public String exhibitor_booth;

    /**
     * Stored as an int rather than a boolean, and the constructors here leave it at 0.
     */
    @DatabaseField
    public int isMyInterest;

    @ForeignCollectionField(eager = false)
    public ForeignCollection<ExhibitorParticipantModel> exhibitor_participant;

    @ForeignCollectionField(eager = false)
    public ForeignCollection<ExhibitorFileModel> exhibitor_file;

    public ExhibitorModel() {
    }

    public ExhibitorModel(JSONObject object) {
        this._id = object.optString("exhibitor_id");
        this.exhibitor_name = object.optString("name");
        // Lowercasing uses the device default locale, so " Active " is stored as "active".
        this.exhibitor_status = object.optString("status").trim().toLowerCase(Locale.getDefault());
        String strExhibitorType = object.optString("type");
        // The fallback depends on the global AppConstants.isSponsorMode flag at parse time. An
        // empty type becomes "No sponsor found" in sponsor mode and "Exhibitor" otherwise, and any
        // non-empty type is kept as it is.
        if (AppConstants.isSponsorMode) {
            this.exhibitor_type = strExhibitorType.equals("") ? "No sponsor found" : strExhibitorType;
        } else {
            this.exhibitor_type = strExhibitorType.equals("") ? "Exhibitor" : strExhibitorType;
        }

        this.exhibitor_description = object.optString("description");
        this.exhibitor_url = object.optString("url");
        this.exhibitor_company_description = object.optString("company_description");
        this.exhibitor_booth = object.optString("booth");
    }

    /**
     * values needs at least one element, or this throws.
     */
    public ExhibitorModel(String[] values) {

        // Only the type is taken from the values; the other fields stay unset.
        this.exhibitor_type = values[0];
    }

}
