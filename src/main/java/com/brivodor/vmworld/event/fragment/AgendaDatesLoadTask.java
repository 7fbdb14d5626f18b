package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Loads agenda dates for AgendaDayFragment in the background and hands them to the fragment's
 * handler.
 */
public final class AgendaDatesLoadTask extends AsyncTask<Object, Void, Object> {
	Context context; // Reference of application context.
	final AgendaDayFragment fragment;

	/** Initializes {@link AgendaDatesLoadTask} reference variables */
	public AgendaDatesLoadTask(AgendaDayFragment agendaDayFragment,
			Context context) {
		fragment = agendaDayFragment;
		this.context = context;
	}

	/** Gets agenda dates from database. */
	@Override
	protected final Object doInBackground(Object[] params) {
		// The instance is looked up inside doInBackground, so the lookup also runs on the
		// background thread.
		QueryOrm queryOrm = QueryOrm.getInstance(context);
		// Fetching agenda dates in order.
		return queryOrm.getAgendaDatesbyOrder(); 
	}

	/** Sends the agenda dates via {@link Message} */
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		// The dates are sent as msg.obj with what 1.
		fragment.handler.sendMessage(msg);
	}

}
