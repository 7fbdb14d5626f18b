/*
 * Stores one agenda entry, tied to its parent day by a foreign key on AgendaModel's agenda_day_id
 * column rather than on a row id. The JSON constructor copies the text fields as given. It passes
 * both times through AppUtilities.normalizeTime before storing, so stored times are in that
 * helper's form.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "agenda_items")
public class AgendaItemsModel {

    /**
     * The database assigns this on insert, so the same agenda_item_id parsed twice becomes two
     * separate rows.
     */
    @DatabaseField(generatedId = true)
    public long _id;

    @DatabaseField
    public String agenda_item_id;

    @DatabaseField
    public String agenda_day_id;

    @DatabaseField
    public String description;

    @DatabaseField
    public String end_time;

    @DatabaseField
    public String name;

    @DatabaseField
    public String start_time;

    @DatabaseField
    public String location;

    /**
     * foreignAutoRefresh makes ORMLite load the whole parent day when an item is read, not just
     * its key.
     */
    @DatabaseField(columnName = "parent_agenda_id", foreign = true, foreignAutoRefresh = true, foreignColumnName = AgendaModel.FIELD_NAME_AGENDA_ID)
    public AgendaModel agendaModel;

    public AgendaItemsModel() {

    }


    public AgendaItemsModel(JSONObject object, AgendaModel agendaModel) {
        this.agendaModel = agendaModel;
        this.agenda_item_id = object.optString("agenda_item_id");
        this.agenda_day_id = object.optString("agenda_day_id");
        this.description = object.optString("description");
        this.end_time = AppUtilities.normalizeTime(object.optString("end_time"));
        this.name = object.optString("name");
        this.start_time = AppUtilities.normalizeTime(object.optString("start_time"));
        this.location = object.optString("location");
    }
}
