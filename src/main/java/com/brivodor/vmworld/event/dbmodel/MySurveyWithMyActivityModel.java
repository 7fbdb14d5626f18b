package com.brivodor.vmworld.event.dbmodel;

/**
 * Holds one row of a joined raw query over activity and survey data.
 */
public class MySurveyWithMyActivityModel {

    public String
            uid,
            activity_descr,
            activity_id,
            client_id,
            user_uid,
            type,
            my_survey_id,
            url,
            name,
            mobile_url;

    public int points, fromServer, newSurvey, completedSurvey;

    /**
     * result needs at least 15 entries in this fixed column order: my_activity's eight columns
     * (position 7, updated_at, is not kept), then my_survey's. Positions 6, 12, 13 and 14 must be
     * integer text, otherwise parseInt throws.
     */
    MySurveyWithMyActivityModel(String[] result) {
        this.uid = result[0];
        this.activity_descr = result[1];
        this.activity_id = result[2];
        this.client_id = result[3];
        this.user_uid = result[4];
        this.type = result[5];
        this.points = Integer.parseInt(result[6]);
        this.my_survey_id = result[8];
        this.url = result[9];
        this.name = result[10];
        this.mobile_url = result[11];
        this.fromServer = Integer.parseInt(result[12]);
        this.newSurvey = Integer.parseInt(result[13]);
        this.completedSurvey = Integer.parseInt(result[14]);
    }
}
