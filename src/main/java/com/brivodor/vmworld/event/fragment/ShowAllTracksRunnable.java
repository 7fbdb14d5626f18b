/*
 * Clears the track filter. It broadcasts a tracks_title_action intent for position 0 holding one
 * TracksModel named "All Tracks" with colour "nothing". It then empties the shared selected track
 * and sub-track, marks the track filter as changed, and posts the dialog's dismissal.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class ShowAllTracksRunnable implements Runnable {

    ShowAllTracksRunnable(ClearFilterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ArrayList<TracksModel> t = new ArrayList<TracksModel>();
        t.add(0, new TracksModel("All Tracks", "nothing"));
        Intent i = new Intent("tracks_title_action");
        i.putExtra("position", 0);
        i.putExtra("track", t);
        i.putExtra("trackType", "track");
        parent.fragment.getActivity().sendBroadcast(i);
        AppConstants.selectedTrack = "";
        AppConstants.selectedSubTrack = "";
        AppConstants.trackFilterChanged = true;
        // Queued after the state changes above, so the dialog closes only once they are done.
        parent.fragment.handler.post(new DismissAllTracksRunnable(this));
    }
    final ClearFilterClickListener parent;
}
