/*
 * Stores one survey row built from JSON plus three values supplied by the caller: whether it is
 * new, whether it came from the server, and a status string.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "my_survey")
public class MySurveyModel {

    @DatabaseField(id = true)
    public String _id;
    @DatabaseField
    public String name;
    @DatabaseField
    public String url;
    @DatabaseField
    public String mobile_url;

    @DatabaseField
    public String abbreviation;

    @DatabaseField
    public String session_id;

    @DatabaseField
    public String session_title;

    @DatabaseField
    public String session_time_id;

    @DatabaseField
    public int fromServer;

    @DatabaseField
    public int newSurvey;

    @DatabaseField
    public int completedSurvey;

    @DatabaseField
    public String status;

    public MySurveyModel() {

    }

    public MySurveyModel(JSONObject survey, int isNewSurvey, int isFromServer, String status) {

        // The key prefers id joined directly to session_id, so id 12 with session_id 7 gives 127.
        // Without a session the key is the id alone, and without an id it is the name. isNull is
        // true for absent keys and for JSON null, so if all three are missing, _id stays null.
        if (!survey.isNull("id") && !survey.isNull("session_id")) {
            _id = survey.optString("id") + survey.optString("session_id");
        } else if (!survey.isNull("id")) {
            _id = survey.optString("id");
        } else if (!survey.isNull("name")) {
            _id = survey.optString("name");
        }

        // Falls back to url when mobile_url is absent or null, so both fields then hold the same
        // value.
        if (!survey.isNull("mobile_url")) {
            mobile_url = survey.optString("mobile_url");
        } else {
            mobile_url = survey.optString("url");
        }

        name = survey.optString("name");
        url = survey.optString("url");
        abbreviation = survey.optString("abbreviation");
        session_id = survey.optString("session_id");
        session_time_id = survey.optString("session_time_id");
        session_title = survey.optString("session_title");

        // completedSurvey is not set here and keeps its default of 0.
        newSurvey = isNewSurvey;
        fromServer = isFromServer;
        this.status = status;

    }
}
