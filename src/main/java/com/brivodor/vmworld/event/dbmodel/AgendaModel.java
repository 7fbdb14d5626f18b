/*
 * Represents one agenda day keyed by agenda_day_id, and its items are loaded eagerly through the
 * foreign collection whenever a day is queried. The JSON constructor copies the raw fields. It
 * then splits agenda_date with AppUtilities.getMonthWeekdayDay into separate month, weekday and
 * day-of-month columns.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

import org.json.JSONObject;

@DatabaseTable(tableName = "agenda")
public class AgendaModel {

    /**
     * AgendaItemsModel uses this as its foreignColumnName, so a rename must keep both classes in
     * step.
     */
    public static final String FIELD_NAME_AGENDA_ID = "agenda_day_id";

    @DatabaseField(id = true)
    public String agenda_day_id;

    @DatabaseField
    public String date_string;

    @DatabaseField
    public String name;

    @DatabaseField
    public String primary_key;

    @DatabaseField
    public String sequence;

    @DatabaseField
    public String agenda_date;

    @DatabaseField
    public String month_of_year;

    @DatabaseField
    public String day_of_week;

    @DatabaseField
    public String date_of_month;

    @ForeignCollectionField(eager = true)
    public ForeignCollection<AgendaItemsModel> agendaItemsModels;

    public AgendaModel() {

    }

    public AgendaModel(JSONObject object) {
        // A null object leaves every field null instead of throwing.
        if (object != null) {
            try {
                agenda_day_id = object.optString(FIELD_NAME_AGENDA_ID).trim();
                date_string = object.optString("date_string");
                name = object.optString("name");
                primary_key = object.optString("primary_key");
                sequence = object.optString("sequence");
                agenda_date = object.optString("agenda_date");
                // Indexes 0, 1 and 2 are read as month, weekday and day of month. A shorter array
                // or a null entry throws; the catch then leaves the remaining date columns null,
                // while the fields set earlier keep their values.
                String[] splitDate = AppUtilities.getMonthWeekdayDay(agenda_date);
                // Lowercasing uses the device's default locale, so the stored text can differ from
                // one device language to another.
                month_of_year = splitDate[0].toLowerCase(Locale.getDefault());
                day_of_week = splitDate[1].toLowerCase(Locale.getDefault());
                date_of_month = splitDate[2];

            } catch (Exception exception) {
                exception.printStackTrace();

            }
        }
    }

}
