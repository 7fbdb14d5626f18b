/*
 * Loads the first page of recommended sessions from offset 0 in the background and stores the
 * total count on the fragment. It then posts the list as a what=1 message with that total in arg1.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;
import android.os.Message;

public final class RecommendedSessionsTask extends AsyncTask<Object, Void, Object> {

    public RecommendedSessionsTask(ExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        // lastTotal is written on the worker thread and read back in onPostExecute, which
        // AsyncTask runs after doInBackground returns.
        fragment.lastTotal = fragment.database.getAllRecommendedSessionsCount(fragment.context);
        return fragment.database.getAllRecommendedSessionsWithTracks(fragment.context, 0L, true);
    }

    @Override
    protected void onPostExecute(Object data) {
        super.onPostExecute(data);
        Message msg = new Message();
        msg.arg1 = fragment.lastTotal;
        msg.obj = data;
        msg.what = 1;
        fragment.callbackHandler.sendMessage(msg);
    }
    final ExploreFragment fragment;
}
