/*
 * Reads the transportation list from the local store off the UI thread and posts it to the host
 * fragment's handler as a message.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class LoadTransportationTask extends AsyncTask {
    Context context;
    final TransportationListFragment host;

    public LoadTransportationTask(TransportationListFragment host2, Context context2) {
        this.host = host2;
        this.context = context2;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        // Runs on a worker thread; the returned list becomes the argument of onPostExecute.
        return QueryOrm.getInstance(this.context).getSFTransportationList();
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        Message message = new Message();
        message.obj = obj;
        // obj carries the list, which SetAdapterRunnable casts to List; what is set to 1.
        message.what = 1;
        this.host.handler.sendMessage(message);
    }
}
