/*
 * Applies an interest response to the widget provider's local store on a background thread,
 * marking exhibitors, sessions and speakers (the contacts section) with interest value 1 through
 * parent.queryOrm. Each section may hold a single object or an array under its inner key, and both
 * shapes are handled. Single exhibitors and sessions are updated at once on the background thread,
 * while their array items are posted to parent.handler as ExhibitorInterestRunnable and
 * SessionInterestRunnable, so those run later on the handler's thread. On completion it increments
 * the shared updateCount that ScheduleSyncTask also increments.
 */
package com.brivodor.vmworld.event.sync;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

final class InterestSyncTask extends AsyncTask<Object, Void, Void> {
	final ScheduleWidgetProvider parent;

	JSONObject response;

	@Override
	protected final Void doInBackground(Object... params) {
		// A missing section gives null and is skipped, so a response with only some sections
		// updates only those.
		JSONObject	exhibitorJSON	= response.optJSONObject("exhibitors");
		JSONObject	sessionJSON		= response.optJSONObject("sessions");
		JSONObject	speakerJSON		= response.optJSONObject("contacts");

		if(exhibitorJSON != null) {
			if(exhibitorJSON.opt("exhibitor") != null && exhibitorJSON.opt("exhibitor") instanceof org.json.JSONObject) {
				JSONObject exhibitor = (JSONObject) exhibitorJSON.opt("exhibitor");

				parent.queryOrm.updateMyInterestExhibitor(exhibitor.optString("exhibitor_id"), 1);
			}
			else if(exhibitorJSON.opt("exhibitor") != null && exhibitorJSON.opt("exhibitor") instanceof JSONArray) {
				JSONArray	exhibitorArray	= (JSONArray) exhibitorJSON.opt("exhibitor");
				int			len				= exhibitorArray.length();

				for(int index = 0; index < len; index++) {
					// Each array element has to be an object; otherwise optJSONObject returns null
					// and the next call throws out of doInBackground.
					String exhibitorID = exhibitorArray.optJSONObject(index).optString("exhibitor_id");
					parent.handler.post(new ExhibitorInterestRunnable(this, exhibitorID));
				}
			}
		}

		if(sessionJSON != null) {
			if(sessionJSON.opt("session") != null && sessionJSON.opt("session") instanceof org.json.JSONObject) {
				JSONObject session = (JSONObject) sessionJSON.opt("session");

				parent.queryOrm.updateMyInterestSession(session.optString("abbreviation"), 1);
			}
			else if(sessionJSON.opt("session") != null && sessionJSON.opt("session") instanceof org.json.JSONArray) {
				JSONArray	sessionArray	= (JSONArray) sessionJSON.opt("session");
				int			len				= sessionArray.length();

				for(int index = 0; index < len; index++) {
					String sessionAbbr = sessionArray.optJSONObject(index).optString("abbreviation");

					parent.handler.post(new SessionInterestRunnable(this, sessionAbbr));
				}
			}
		}

		if(speakerJSON != null) {
			if(speakerJSON.opt("contact") != null && speakerJSON.opt("contact") instanceof org.json.JSONObject) {
				JSONObject speakerInterest = (JSONObject) speakerJSON.opt("contact");

				// Speaker items, both single and in arrays, are updated directly on the background
				// thread and never posted to the handler.
				parent.queryOrm.updateMyInterestSpeaker(speakerInterest.optString("user_ref"), 1);
			}
			else if(speakerJSON.opt("contact") != null && speakerJSON.opt("contact") instanceof JSONArray) {
				JSONArray	speakerInterestArray	= (JSONArray) speakerJSON.opt("contact");
				int			len						= speakerInterestArray.length();

				for(int index = 0; index < len; index++) {
					parent.queryOrm.updateMyInterestSpeaker(speakerInterestArray.optJSONObject(index).optString("user_ref"), 1);
				}
			}
		}

		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		parent.updateCount++;

		// Example: the schedule task finishes and the count goes to 1, then this task finishes and
		// it goes to 2, so the views refresh and the count goes back to 0.
		if(parent.updateCount == 2) {
			parent.refreshWidgetViews();
			parent.updateCount = 0;
		}
	}

	public InterestSyncTask(ScheduleWidgetProvider parent, JSONObject response) {
		this.parent		= parent;
		this.response	= response;
	}
}
