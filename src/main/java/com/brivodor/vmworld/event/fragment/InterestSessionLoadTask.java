/*
 * Loads the user's interest sessions from QueryOrm off the main thread. It then hands the result
 * to MyInterestSessionFragment's handler as a message with what 1, which InterestSessionHandler
 * turns into the list.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class InterestSessionLoadTask extends AsyncTask
{

	public InterestSessionLoadTask(MyInterestSessionFragment fragment, Context context)
	{
		super();
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		return QueryOrm.getInstance(context).getMyInterestsSession();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		// onPostExecute runs on the main thread, and sendMessage queues the result behind pending
		// UI work rather than handling it inline.
		fragment.handler.sendMessage(msg);
	}

	final MyInterestSessionFragment fragment;
	Context context;
}
