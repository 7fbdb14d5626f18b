/*
 * Join table linking speakers to sessions, one row per pairing. It has its own generated id, so
 * the row key does not depend on the pair.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "speaker_session_relation")
public class SpeakerSessionRelation {


    /**
     * Each foreign column stores the referenced row's _id. No foreignAutoRefresh is set, so on a
     * read ORMLite fills in only that id, not the other fields.
     */
    @DatabaseField(columnName = "speakerRef", foreign = true,foreignColumnName = "_id")
    SpeakerModel speakerModel;

    @DatabaseField(columnName = "sessionRef", foreign = true,foreignColumnName = "_id")
    SessionModel sessionModel;

    @DatabaseField(generatedId = true)
    private int _id;

    public SpeakerSessionRelation() {
    }

    public SpeakerSessionRelation(SpeakerModel speakerModel, SessionModel sessionModel) {
        this.speakerModel = speakerModel;
        this.sessionModel = sessionModel;
    }
}
