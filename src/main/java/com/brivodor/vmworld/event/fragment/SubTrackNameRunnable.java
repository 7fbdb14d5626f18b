/*
 * Applies a technical-level choice from the tapped row. It reads the row's string from the adapter
 * and broadcasts it for position 1 as a one-element TracksModel list with colour "nothing". It
 * then stores the string in AppConstants.selectedTechLevel and posts the dialog's dismissal.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class SubTrackNameRunnable implements Runnable {

    SubTrackNameRunnable(FilterItemClickListener listener, AdapterView parent, int position) {
        this.listener = listener;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // The adapter's item at this index must be a String, or the cast throws; unlike the track
        // runnables, the choice is broadcast even when it matches the current level.
        String tracksname = (String) parent.getAdapter().getItem(position);

        ArrayList<TracksModel> t = new ArrayList<TracksModel>();
        t.add(0, new TracksModel(tracksname, "nothing"));
        Intent i = new Intent("tracks_title_action");
        i.putExtra("position", 1);
        i.putExtra("track", t);
        i.putExtra("trackType", "track");
        listener.dialogFragment.getActivity().sendBroadcast(i);
        AppConstants.selectedTechLevel = tracksname;
        listener.dialogFragment.handler.post(new DismissSubTrackNameRunnable(this));
    }

    final AdapterView parent;
    final int position;
    final FilterItemClickListener listener;
}
