/*
 * Stores one sub-track name per row. Each row also copies the _id and tracks of the session it
 * belongs to, so sub-tracks can be filtered by session or track without a join.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "sub_tracks")
public class SubTracksModel {

	@DatabaseField(generatedId = true)
	public long _id;

	@DatabaseField
	public String sub_tracks;
	@DatabaseField
	public String parent_session_id;

	@DatabaseField
	public String tracks;

	public SubTracksModel() {
	}

	/**
	 * sessionModel must be non-null. Its _id and tracks are copied at construction time and do not
	 * follow later changes to the session.
	 */
	public SubTracksModel(String name, SessionModel sessionModel) {
		this.sub_tracks = name;
		this.parent_session_id = sessionModel._id;
		this.tracks = sessionModel.tracks;
	}
}
