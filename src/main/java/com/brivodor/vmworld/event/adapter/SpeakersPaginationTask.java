package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.os.AsyncTask;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Appends the next page of speakers for the current search to the adapter's list in the
 * background. The redraw happens afterwards in onPostExecute.
 */
public final class SpeakersPaginationTask extends AsyncTask<Object, Void, Object> {
    final SpeakersAdapter adapter;
    private final QueryOrm queryOrm;

    public SpeakersPaginationTask(SpeakersAdapter adapter, Context context) {
        this.adapter = adapter;
        this.queryOrm = QueryOrm.getInstance(context);
    }

    protected final Object doInBackground(Object... params) {
        int speakerCount = queryOrm.searchSpeakersCount(AppConstants.speakerSearchText);
        // params[0] must be an Integer offset; no other argument is read.
        int offset = (Integer) params[0];
        // This amounts to fetching only while the adapter holds fewer rows than the search count.
        // The listener is told true only after a page has been appended.
        if (adapter.getCount() != speakerCount && adapter.getCount() <= speakerCount) {
            for (SpeakerModel speaker : queryOrm.searchSpeakersWithPagination(AppConstants.speakerSearchText, offset)) {
                adapter.speakers.add(speaker);
            }
            adapter.listener.onToggle(true);
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        adapter.notifyDataSetChanged();
    }
}
