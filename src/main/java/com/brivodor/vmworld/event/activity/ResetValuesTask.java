/*
 * Calls queryOrm.resetValues on a background thread; nothing runs after it completes, and no
 * result is returned.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;

final class ResetValuesTask extends AsyncTask {
	
	final MainActivity activity;
	
	ResetValuesTask(MainActivity activity2) {
		activity = activity2;
	}

	@Override
	protected final Object doInBackground(final Object... params) {
		activity.queryOrm.resetValues();
		return null;
	}
}
