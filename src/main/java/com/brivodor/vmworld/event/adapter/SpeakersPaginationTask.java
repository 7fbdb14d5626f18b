/*
 * Runs the paged speaker query on a background thread and adds the result to SpeakersAdapter's
 * shared list on the main thread. The offset arrives as the first execute argument, and the search
 * text comes from the static AppConstants.speakerSearchText used by both the count and the page
 * query.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Loads the next page of speakers for the current search in the background. Appending it
 * to the adapter's list and the redraw happen afterwards in onPostExecute.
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
        // params[0] must be an Integer; anything else throws ClassCastException when cast.
        int offset = (Integer) params[0];
        // The two checks together mean the adapter holds fewer rows than the total. Example: 40
        // shown of 57 fetches another page, while 57 of 57 returns null.
        if (adapter.getCount() != speakerCount && adapter.getCount() <= speakerCount) {
            List<SpeakerModel> page = new ArrayList<SpeakerModel>();
            // The rows are copied into a new list that is handed to onPostExecute.
            for (SpeakerModel speaker : queryOrm.searchSpeakersWithPagination(AppConstants.speakerSearchText, offset)) {
                page.add(speaker);
            }
            return page;
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object result) {
        super.onPostExecute(result);
        // A null result means nothing was fetched: no rows are added and the listener is not
        // called, but the adapter is still redrawn.
        if (result != null) {
            @SuppressWarnings("unchecked")
            List<SpeakerModel> page = (List<SpeakerModel>) result;
            for (SpeakerModel speaker : page) {
                adapter.speakers.add(speaker);
            }
            // Tells the listener a page was appended.
            adapter.listener.onToggle(true);
        }
        adapter.notifyDataSetChanged();
    }
}
