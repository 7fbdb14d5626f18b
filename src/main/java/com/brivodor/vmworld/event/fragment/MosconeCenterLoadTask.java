/*
 * Reads the venue list from QueryOrm on a background thread. Back on the main thread, it sends the
 * list to VenueListFragment's handler as a message with what 1, where MosconeListHandler picks it
 * up.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class MosconeCenterLoadTask extends AsyncTask
{
	public MosconeCenterLoadTask(VenueListFragment fragment, Context context)
	{
		super();
		this.fragment = fragment;
		this.context = context;
	}

	@Override
	protected final Object doInBackground(Object params[])
	{
		// The query runs in doInBackground so the database read stays off the UI thread.
		return QueryOrm.getInstance(context).getmosconeCenterList();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		fragment.handler.sendMessage(msg);
	}

	final VenueListFragment fragment;
	Context context;
}
