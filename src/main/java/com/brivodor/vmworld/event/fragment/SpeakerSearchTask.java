/*
 * Loads the first unfiltered page of speakers into the fragment's speakers field off the main
 * thread. It then sends message 1 to the fragment's handler, so SpeakerMessageCallback builds and
 * binds the adapter on the handler's thread.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class SpeakerSearchTask extends AsyncTask{

    final SpeakerListFragment adapter;
    Context ctx;

    public SpeakerSearchTask(SpeakerListFragment cont, Context context) {
        super();
        adapter = cont;
        ctx = context;
    }

    @Override
    protected Object doInBackground(Object params[]) {
        // Creates queryOrm lazily in case it is not set yet.
        if (adapter.queryOrm == null) {
            adapter.queryOrm = QueryOrm.getInstance(ctx);
        }
        // Always uses a null filter at offset 0, whatever the current search text, and writes the
        // fragment's field from the background thread.
        adapter.speakers = adapter.queryOrm.searchSpeakersWithPagination(null, 0L);
        return null;
    }

    @Override
    protected void onPostExecute(Object speaker) {

        super.onPostExecute(speaker);
        Message message = new Message();
        // obj is always null here, since doInBackground returns null; SpeakerMessageCallback reads
        // only what.
        message.obj = speaker;
        message.what = 1;
        adapter.handler.sendMessage(message);
    }
}
