/*
 * Applies a server interest response to local storage off the main thread, marking each listed
 * exhibitor, session and contact with flag 1. Each of the three sections may hold one object or an
 * array of objects. Single entries and all contacts are written directly in doInBackground, while
 * array entries for exhibitors and sessions are queued on activity.handler as runnables.
 * onPostExecute shares syncedTaskCount with ScheduleSyncTask, so the follow-up callbacks fire only
 * once both tasks have finished.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

final class InterestSyncTask extends AsyncTask {
	final MainActivity activity;
	JSONObject response;
	public InterestSyncTask(MainActivity activity2, JSONObject response2) {
		activity = activity2;
		response = response2;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		JSONObject exhibitorsObject = response.optJSONObject("exhibitors");
		JSONObject sessionsObject = response.optJSONObject("sessions");
		JSONObject contactsObject = response.optJSONObject("contacts");

		if(exhibitorsObject != null) {
			// opt returns null for a missing key, so the instanceof checks choose between the
			// single-object and array forms, and any other form is ignored.
			if(exhibitorsObject.opt("exhibitor") != null && exhibitorsObject.opt("exhibitor") instanceof JSONObject) {
				JSONObject exhibitor = (JSONObject) exhibitorsObject.opt("exhibitor");
				activity.queryOrm.updateMyInterestExhibitor(exhibitor.optString("exhibitor_id"), 1);
			} else if(exhibitorsObject.opt("exhibitor") != null && exhibitorsObject.opt("exhibitor") instanceof JSONArray) {
				JSONArray exhibitor = (JSONArray) exhibitorsObject.opt("exhibitor");
				int len = exhibitor.length();
				for(int i = 0; i < len; i++) {
					String exhibitorId = exhibitor.optJSONObject(i).optString("exhibitor_id");
					// The update happens when the handler runs the runnable, not inside this loop.
					activity.handler.post(new ExhibitorInterestRunnable(this, exhibitorId));
				}
			}
		}
		if(sessionsObject != null) {
			if(sessionsObject.opt("session") != null && sessionsObject.opt("session") instanceof JSONObject) {
				JSONObject session = (JSONObject) sessionsObject.opt("session");
				activity.queryOrm.updateMyInterestSession(session.optString("abbreviation"), 1);
			} else if(sessionsObject.opt("session") != null && sessionsObject.opt("session") instanceof JSONArray) {
				JSONArray session = (JSONArray) sessionsObject.opt("session");
				int len = session.length();
				for(int i = 0; i < len; i++) {
					String sessionAbbr = session.optJSONObject(i).optString("abbreviation");
					activity.handler.post(new SessionInterestRunnable(this, sessionAbbr));
				}
			}
		}	
		if(contactsObject != null) {
			if(contactsObject.opt("contact") != null && contactsObject.opt("contact") instanceof JSONObject) {
				JSONObject contact = (JSONObject) contactsObject.opt("contact");
				activity.queryOrm.updateMyInterestSpeaker(contact.optString("user_ref"), 1);
			} else if(contactsObject.opt("contact") != null && contactsObject.opt("contact") instanceof JSONArray) {
				JSONArray contact = (JSONArray) contactsObject.opt("contact");
				int len = contact.length();
				for(int i = 0; i < len; i++) {
					String contactRef = contact.optJSONObject(i).optString("user_ref");
					activity.queryOrm.updateMyInterestSpeaker(contactRef, 1);
				}
			}
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute((Void) result);
		
		// Whichever of this task and ScheduleSyncTask finishes second brings the count to 2. Only
		// this task also calls onInterestsSynced at that point.
		activity.syncedTaskCount++;
		if(activity.syncedTaskCount == 2) {
			activity.onMyDataSynced();
			activity.onInterestsSynced();
		}
	}
	
}
