package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.OthersModel;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads all {@link OthersModel} records from data base.
 */
public final class OthersLoadTask extends AsyncTask {
	final OthersListFragment fragment;
	// Fetches details from database.
	final QueryOrm queryOrm;
	/**
	 * This field carries the data from doInBackground to onPostExecute, because doInBackground
	 * returns null. It starts as an empty list.
	 */
	private List<OthersModel> others = new ArrayList<OthersModel>();

	/** Initializes reference variables of {@link OthersLoadTask}. */
	public OthersLoadTask(OthersListFragment othersListFragment,
			Context context) {
		fragment = othersListFragment;
		queryOrm = QueryOrm.getInstance(context);
	}

	/** Fetches all {@link OthersModel} records from database. */
	@Override
	protected final Object doInBackground(Object[] params) {
		others = queryOrm.getListOfOthers();
		return null;
	}

	/** Sends {@link OthersModel} response back */
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = others;
		msg.what = 1;
		// The list is sent with what 1, the only code OthersListHandler acts on.
		fragment.handler.sendMessage(msg);
	}

}
