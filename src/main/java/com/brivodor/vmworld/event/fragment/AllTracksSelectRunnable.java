/*
 * Clears the track filter chosen in a filter dialog. It broadcasts a one-entry "All Tracks" list
 * at position 0, empties the shared selected track and sub track, and marks the filter as cleared.
 * It then posts the dialog's dismissal to the fragment's handler.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class AllTracksSelectRunnable implements Runnable {
    final ClearFilterClickListener listener;

    AllTracksSelectRunnable(ClearFilterClickListener clearfilterclicklistener) {
        super();
        listener = clearfilterclicklistener;
    }

    // Resets the track filter to all tracks and tells the listeners about it
    @Override
    public final void run() {
    	ArrayList arraylist = new ArrayList();
        arraylist.add(0, new TracksModel("All Tracks", "nothing"));
        Intent intent = new Intent("tracks_title_action");
        intent.putExtra("position", 0);
        intent.putExtra("track", arraylist);
        intent.putExtra("trackType", "track");
        listener.fragment.getActivity().sendBroadcast(intent);
        AppConstants.selectedTrack = "";
        AppConstants.selectedSubTrack = "";
        AppConstants.trackFilterCleared = true;
        // The dismissal runs later through the handler queue, after the shared state above is
        // updated.
        listener.fragment.handler.post(new AllTracksDismissRunnable(this));
    }
}
