/*
 * Marks each schedule entry in a server response as chosen by calling updateMySchedule with its
 * sessiontime_id and flag 1, off the main thread. The item key may hold an array or one object,
 * and any other form changes nothing.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

final class ScheduleSyncTask extends AsyncTask {
	
	final MainActivity activity;
	JSONObject response;
	public ScheduleSyncTask(MainActivity activity2, JSONObject response2) {
		activity = activity2;
		response = response2;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		
		if(response.opt("item") instanceof JSONArray) {
			JSONArray array = response.optJSONArray("item");
			if(array != null) {
				int len = array.length();
				for(int i = 0; i < len; i++) {
					String roomTime = array.optJSONObject(i).optString("sessiontime_id");
					activity.queryOrm.updateMySchedule(roomTime, 1);
				}
			}
		} else if(response.opt("item") instanceof JSONObject) {
			String roomTime = response.optJSONObject("item").optString("sessiontime_id");
			activity.queryOrm.updateMySchedule(roomTime, 1);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Object obj) {
		super.onPostExecute((Void) obj);
		
		// Shares syncedTaskCount with InterestSyncTask, so onMyDataSynced runs when the second of
		// the two tasks finishes.
		activity.syncedTaskCount++;
		if(activity.syncedTaskCount == 2) {
			activity.onMyDataSynced();
		}
	}

}
