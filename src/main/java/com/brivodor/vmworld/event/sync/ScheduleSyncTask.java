/*
 * Marks each session time named in a schedule response as in the user's schedule, value 1, through
 * parent.queryOrm on a background thread, then counts its completion on the shared updateCount
 * alongside InterestSyncTask.
 */
package com.brivodor.vmworld.event.sync;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

final class ScheduleSyncTask extends AsyncTask<Object, Void, Void> {
	final ScheduleWidgetProvider parent;

	JSONObject response;

	@Override
	protected final Void doInBackground(Object... params) {
		// The item field may be an array of entries or a single object, and each shape reads
		// sessiontime_id.
		if(response.opt("item") instanceof JSONArray){
			JSONArray jsonArray=response.optJSONArray("item");
			if(jsonArray!=null){
				int len=jsonArray.length();
				for(int index=0;index<len;index++){
					JSONObject jsonObject=jsonArray.optJSONObject(index);
					String stripID=jsonObject.optString("sessiontime_id");
					parent.queryOrm.updateMySchedule(stripID, 1);
				}
			}
		}
		else if(response.opt("item") instanceof JSONObject){
			JSONObject jsonObject=response.optJSONObject("item");
			String sessionTimeID=jsonObject.optString("sessiontime_id");
			parent.queryOrm.updateMySchedule(sessionTimeID, 1);
		}
		return null;
	}

	@Override
	protected final void onPostExecute(Void result) {
		super.onPostExecute(result);

		parent.updateCount++;

		// The widget views refresh only when this completion is the one that brings the shared
		// count to 2.
		if(parent.updateCount == 2) {
			parent.refreshWidgetViews();
		}
	}

	public ScheduleSyncTask(ScheduleWidgetProvider parent, JSONObject response) {
		this.parent		= parent;
		this.response	= response;
	}
}
