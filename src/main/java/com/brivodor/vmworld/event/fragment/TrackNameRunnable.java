/*
 * Handles a tapped technical-level row. It takes the row's string, broadcasts it for position 1
 * inside a one-element TracksModel list with colour "nothing", and records it in
 * AppConstants.selectedTechLevel. Closing the dialog is posted as a follow-up handler task.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class TrackNameRunnable implements Runnable {

    TrackNameRunnable(FilterItemClickListener listener, AdapterView parent, int position) {
        this.listener = listener;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // The item at this index must be a String, or the cast throws; the broadcast is sent even
        // if the same level is already selected.
        String tracksname = (String) parent.getAdapter().getItem(position);
        ArrayList<TracksModel> t = new ArrayList<TracksModel>();
        t.add(0, new TracksModel(tracksname, "nothing"));
        Intent i = new Intent("tracks_title_action");
        i.putExtra("position", 1);
        i.putExtra("track", t);
        i.putExtra("trackType", "track");
        listener.dialogFragment.getActivity().sendBroadcast(i);
        AppConstants.selectedTechLevel = tracksname;
        listener.dialogFragment.handler.post(new DismissTrackNameRunnable(this));
    }

    final AdapterView parent;
    final int position;
    final FilterItemClickListener listener;
}
