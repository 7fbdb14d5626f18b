/*
 * Loads every session for the all-days schedule list on a background thread and stores the result
 * in the fragment's sessions field. Back on the main thread, it sends message 1 carrying the query
 * to the fragment's handler, which rebuilds the list.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class AllSessionsLoadTask extends AsyncTask<Object, Object, Object> {
    final MyScheduleDayFragment fragment;
    Context context;
    String query;

    public AllSessionsLoadTask(MyScheduleDayFragment fragment, Context c, String query) {
        this.fragment = fragment;
        this.context = c;
        this.query = query;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        this.fragment.sessions = QueryOrm.getInstance(this.fragment.getActivity()).fetchAllSessionForMySchdeule(this.fragment.context, 0L, query);
        return null;
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute(object);
        Message message = new Message();
        // A null query leaves the list where it is; a non-null one makes
        // SessionListHandlerCallback jump to the saved position.
        message.obj = query;
        message.what = 1;
        this.fragment.handler.sendMessage(message);
    }
}
