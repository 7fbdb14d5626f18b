package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Class for loading news from database.
 */
public final class NewsLoadTask extends AsyncTask {
	final NewsListFragment fragment;
	final QueryOrm queryOrm;

	/** Initializes {@link NewsLoadTask} reference variables */
	public NewsLoadTask(NewsListFragment newsListFragment,  Context context) {
		fragment = newsListFragment;
		// The QueryOrm instance is obtained on the constructing thread, not in doInBackground.
		queryOrm = QueryOrm.getInstance(context);
	}

	/** Gets {@link NewsModel} from database. */
	@Override
	protected final Object doInBackground(Object[] params) {
		return queryOrm.getAllNewsList();
	}

	/** Sends {@link NewsModel} via {@link Message} */
	@Override
	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		Message msg = new Message();
		msg.obj = result;
		msg.what = 1;
		// The list is sent as msg.obj with what 1, the only code NewsListHandler handles.
		fragment.handler.sendMessage(msg);
	}

}
