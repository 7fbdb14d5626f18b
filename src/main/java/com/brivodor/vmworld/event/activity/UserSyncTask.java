/*
 * Stores the application_user object from a server response through modelParser.createUser off the
 * main thread, then reports completion to MainActivity and to menuTitleHandler.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;
import android.os.Message;

import org.json.JSONObject;

final class UserSyncTask extends AsyncTask<Object, Void, Object>{

	final MainActivity activity;
	JSONObject response;
	
	public UserSyncTask(MainActivity activity2, JSONObject response2) {
		activity = activity2;
		response = response2;
	}
	
	@Override
	protected final Object doInBackground(final Object... params) {
		try {
			if(!response.isNull("application_user")) {
				JSONObject userJO = response.optJSONObject("application_user");
				activity.modelParser.createUser(userJO, true, "abc");
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		MainActivity.onSyncTaskFinished(activity);
		
		Message obj = new Message();
		// doInBackground always returns null, so obj is null and only what = 3 carries meaning.
		obj.obj = result;
		obj.what = 3;
		activity.menuTitleHandler.sendMessage(obj);
	}
}
