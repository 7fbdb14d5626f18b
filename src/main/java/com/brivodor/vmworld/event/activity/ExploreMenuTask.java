/*
 * Looks up the menu name stored for the explore left-menu link on a background thread. Back on the
 * main thread it wraps the result in a Message with what set to 1 and sends it to the activity's
 * menuTitleHandler.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;
import android.os.Message;

final class ExploreMenuTask  extends AsyncTask<Object, Void, Object>   {
	
	final MainActivity activity;
	
	ExploreMenuTask(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		return this.activity.queryOrm.getMenuNameByLink("vmwareapp://leftmenu/explore");
	}
	
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		this.activity.menuTitleHandler.sendMessage(msg);
	}
}
