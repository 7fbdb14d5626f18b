package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Class for loading Nightlife details from database.
 */
public final class NightlifeLoadTask extends AsyncTask {
	Context context; // Reference of application context.
	final NightlifeListFragment fragment;

	/** Initializes {@link NightlifeLoadTask} reference variables */
	public NightlifeLoadTask(NightlifeListFragment nightlifeListFragment,
			Context context) {
		fragment = nightlifeListFragment;
		this.context = context;
	}

	/** Gets food and drink records of the Nightlife category from database. */
	@Override
	protected final Object doInBackground(Object[] params) {
		// "Nightlife" is the category value queried. Changing it changes which records are listed.
		return QueryOrm.getInstance(context)
				.getFoodNdrinkByCategory("Nightlife");
	}

	/** Sends the loaded records via {@link Message} */
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		// The records are sent with what 1, which NightlifeHandler requires.
		fragment.handler.sendMessage(msg);
	}

}
