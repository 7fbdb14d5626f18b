/*
 * Holds one speaker row built from JSON and keyed by the speaker's user_ref, which is stored in
 * the "_id" column. The class implements Serializable. A null JSON object yields a speaker whose
 * fields are all null, including the key.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONObject;

@DatabaseTable(tableName = "speaker")
public class SpeakerModel implements Serializable {

	/**
	 * The field is named user_ref, but its column is "_id"; SpeakerSessionRelation's speakerRef
	 * foreign column points at this column.
	 */
	@DatabaseField(columnName = "_id", id = true)
	public String user_ref;

	@DatabaseField
	public String full_name;
	
	@DatabaseField
	public String job_title;
	
	@DatabaseField
	public String company_name;
	
	@DatabaseField
	public String roles;
	
	@DatabaseField
	public String first_name;

	@DatabaseField
	public String last_name;

	@DatabaseField
	public String bio;
	
	@DatabaseField
	public String photo_url;
	
	@DatabaseField
	public String thumb_url;

	@DatabaseField
	public String seperated_sessions;
	
	/**
	 * The JSON constructor never sets this, so it stays 0 on speakers built from JSON.
	 */
	@DatabaseField
	public int isMyInterest;
	 
	public SpeakerModel() {
	}
	public SpeakerModel(JSONObject jsonObject) {
		if (jsonObject != null) {
			user_ref = jsonObject.optString("user_ref");
			full_name = jsonObject.optString("full_name");
			job_title = jsonObject.optString("job_title");
			company_name = jsonObject.optString("company_name");
			roles = jsonObject.optString("roles");
			first_name = jsonObject.optString("first_name");
			last_name = jsonObject.optString("last_name");
			bio = jsonObject.optString("bio");
			photo_url = jsonObject.optString("photo_url");
			thumb_url = jsonObject.optString("thumb_url");
			// The speaker's "session" array is reduced to a single string by
			// AppUtilities.joinJsonField, called with the key "speakers".
			seperated_sessions = AppUtilities.joinJsonField(jsonObject.optJSONArray("session"), "speakers");
		}
	}
}
