/*
 * Persists one user's profile, schedule, activity points and achievements, all flattened from one
 * JSON object into a single row keyed by the JSON "uid". Lists are stored as strings: visibility
 * lists go through AppUtilities.cleanCommaList, arrays through AppUtilities.joinJsonStrings, and
 * claimed items and achievements also through getSeperatedString, which quotes each entry. Point
 * counts per category are clamped at zero. Sections missing from the JSON leave their fields null
 * or 0.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONObject;

@DatabaseTable(tableName = "user")
public class UserModel {

	@DatabaseField(id = true)
	public String _id;

	@DatabaseField
	public String public_view_private_schedule;

	@DatabaseField
	public String private_view_private_schedule;

	@DatabaseField
	public String cannot_view_or_schedule;

	@DatabaseField
	public String external_api_identifier;

	@DatabaseField
	public String username;

	@DatabaseField
	public String first_name;

	@DatabaseField
	public String last_name;

	@DatabaseField
	public boolean active;

	@DatabaseField
	public String schedule;

	@DatabaseField
	public int total_points;

	/**
	 * claimed_sessions holds the quoted form from getSeperatedString, e.g. 'a', 'b'. The
	 * _without_single_quote twin holds joinJsonStrings output of the same array. The survey and qr
	 * pairs below follow the same pattern.
	 */
	@DatabaseField
	public String claimed_sessions;

	@DatabaseField
	public String claimed_sessions_without_single_quote;

	@DatabaseField
	public int session_points;

	@DatabaseField
	public String claimed_survey;

	@DatabaseField
	public String claimed_survey_without_single_quote;

	@DatabaseField
	public int survey_points;

	@DatabaseField
	public String claimed_qr;

	@DatabaseField
	public String claimed_qr_without_single_quote;


	@DatabaseField
	public int qr_points;

	@DatabaseField
	public boolean isGamingEnabled;

	@DatabaseField
	public String authtoken;

	@DatabaseField
	public String achievements;
	
	public UserModel() {
	}

	/**
	 * For missing keys, optString gives "", optBoolean gives false and optInt gives 0, so absent
	 * values are stored as those defaults rather than null.
	 */
	public UserModel(JSONObject jsonObject) {

		// The JSON key "uid" becomes the primary key _id.
		_id = jsonObject.optString("uid");

		public_view_private_schedule = AppUtilities
				.cleanCommaList(jsonObject
						.optString("public_view_private_schedule"));

		private_view_private_schedule = AppUtilities
				.cleanCommaList(jsonObject
						.optString("private_view_private_schedule"));

		cannot_view_or_schedule = AppUtilities.cleanCommaList(jsonObject
				.optString("cannot_view_or_schedule"));

		external_api_identifier = jsonObject.optString("external_api_identifier");

		username = jsonObject.optString("username");

		first_name = jsonObject.optString("first_name");

		last_name = jsonObject.optString("last_name");

		active = jsonObject.optBoolean("active");

		// schedule stays null unless "schedule" is a JSON object holding a "session_time" array.
		// The null check makes the later getJSONArray call find the array.
		if (jsonObject.optJSONObject("schedule") != null) {
			try {
				JSONObject scheduleObj = jsonObject.optJSONObject("schedule");
				if (scheduleObj.optJSONArray("session_time") != null) {
					this.schedule = AppUtilities.joinJsonStrings(scheduleObj
							.getJSONArray("session_time"));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Without an "activity" object, total_points and every claimed and per-category point
		// field keep their defaults of 0 or null.
		JSONObject activityObE = jsonObject.optJSONObject("activity");
		if (activityObE != null) {
			total_points = activityObE.optInt("total_points");
			JSONObject sessonObjOb = activityObE.optJSONObject("session");
			if (sessonObjOb != null) {
				claimed_sessions = getSeperatedString(sessonObjOb.optJSONArray("claimed_sessions"));
				claimed_sessions_without_single_quote = AppUtilities
						.joinJsonStrings(sessonObjOb
								.optJSONArray("claimed_sessions"));
				session_points = sessonObjOb.optInt("points");
				// Negative points are clamped, so -5 is stored as 0. Positive values pass through
				// unchanged.
				if (session_points < 0) {
					session_points = 0;
				}
			}

			// survey
			JSONObject surveyObjOb = activityObE.optJSONObject("survey");
			if (surveyObjOb != null) {
				claimed_survey = getSeperatedString(surveyObjOb.optJSONArray("claimed_survey"));
				claimed_survey_without_single_quote = AppUtilities
						.joinJsonStrings(surveyObjOb.optJSONArray("claimed_survey"));
				survey_points = surveyObjOb.optInt("points");
				if (survey_points < 0) {
					survey_points = 0;
				}

			}

			// qr 
			JSONObject qrObjOb = activityObE.optJSONObject("qr");
			if (qrObjOb != null) {
				claimed_qr = getSeperatedString(qrObjOb.optJSONArray("claimed_qr"));
				claimed_qr_without_single_quote = AppUtilities
						.joinJsonStrings(qrObjOb.optJSONArray("claimed_qr"));
				qr_points = qrObjOb.optInt("points");
				if (qr_points < 0) {
					qr_points = 0;
				}

			}
		}

		// is gaming Enable or not 
		isGamingEnabled = jsonObject.optBoolean("gaming_enabled");

		
		authtoken = jsonObject.optString("authtoken");

		// Achievements use the same quoted form as claimed items. A missing or empty array gives
		// "".
		achievements = getSeperatedString(jsonObject.optJSONArray("achievements"));

	}
	/**
	 * Builds a quoted, comma-separated list: entries are trimmed and blank ones skipped, so ["a ",
	 * "", "b"] gives 'a', 'b'. A null or empty array gives "". If getString throws for an entry,
	 * the loop stops and the entries appended so far are returned.
	 */
	public String getSeperatedString(JSONArray jsonArray){
		StringBuilder sb = new StringBuilder();
		if(jsonArray != null){
			int len = jsonArray.length();
			if(len>0){
				// A flag is used instead of i == 0 so that a skipped blank first entry does not
				// leave a leading ", " before the first real item.
				boolean isFirstTime = true;
				for(int i=0;i<len;i++){
					try {
						String item = jsonArray.getString(i);
						if(!item.trim().equals("")){
							if(isFirstTime){
								isFirstTime = false;
								sb.append("'"+item.trim()+"'");
							}else{
								sb.append(", ").append("'"+item.trim()+"'");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
				}
			}
		}
		return ""+sb.toString();
	}
}
