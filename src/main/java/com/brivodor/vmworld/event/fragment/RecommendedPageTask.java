/*
 * Fetches one further page of recommended sessions in the background, starting at the given
 * offset. It posts the list to the fragment's callback handler as a what=3 message, which appends
 * it to the existing adapter.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;
import android.os.Message;

final class RecommendedPageTask extends AsyncTask<Object, Void, Object> {

    public RecommendedPageTask(ExploreFragment fragment, int offset) {
        this.fragment = fragment;
        this.offset = offset;
    }

    @Override
    protected Object doInBackground(Object[] arg0) {
        return fragment.database.getAllRecommendedSessionsWithTracks(fragment.context, offset, true);
    }

    @Override
    protected void onPostExecute(Object data) {
        super.onPostExecute(data);
        Message msg = new Message();
        msg.obj = data;
        msg.what = 3;
        fragment.callbackHandler.sendMessage(msg);
    }

    final ExploreFragment fragment;
    int offset;
}
