/*
 * Looks up the menu title for the sessions link off the main thread, falls back to "Sessions" when
 * none is stored, and hands the title to menuTitleHandler.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;
import android.os.Message;

final class SessionsMenuNameTask extends AsyncTask<Object, Void, Object> {
	
	final MainActivity activity;
	
	SessionsMenuNameTask(MainActivity activity2) {
		activity = activity2;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		return activity.queryOrm.getMenuNameByLink("vmwareapp://leftmenu/sessions") != null ? activity.queryOrm.getMenuNameByLink("vmwareapp://leftmenu/sessions").toString() : "Sessions";
	}

	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		Message obj = new Message();
		obj.obj = result;
		// The handler receives the title in obj, with what set to 2.
		obj.what = 2;
		activity.menuTitleHandler.sendMessage(obj);
	}
	
	
}
