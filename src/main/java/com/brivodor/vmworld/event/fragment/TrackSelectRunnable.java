/*
 * Handles a tapped track row in the filter list. If the track's name differs from
 * AppConstants.selectedTrack, ignoring case, it broadcasts the track's name and colour for
 * position 0. It then records the name, resets the sub-track to empty and sets trackFilterChanged.
 * The dialog's dismissal is posted whether or not anything changed.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class TrackSelectRunnable implements Runnable {

    TrackSelectRunnable(FilterItemClickListener listener, AdapterView parent, int position) {
        this.listener = listener;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // The item at this index must be a TracksModel, or the cast throws.
        TracksModel tracks = (TracksModel) parent.getAdapter().getItem(position);
        // Example: with "Security" selected, tapping "SECURITY" skips the broadcast and leaves all
        // shared state as it was; selectedTrack must be non-null here.
        if (!AppConstants.selectedTrack.equalsIgnoreCase(tracks.track_name)) {
            ArrayList<TracksModel> t = new ArrayList<TracksModel>();
            t.add(0, new TracksModel(tracks.track_name, tracks.track_color));
            Intent i = new Intent("tracks_title_action");
            i.putExtra("position", 0);
            i.putExtra("track", t);
            i.putExtra("trackType", "track");
            listener.dialogFragment.getActivity().sendBroadcast(i);
            AppConstants.selectedTrack = tracks.track_name;
            AppConstants.selectedSubTrack = "";
            AppConstants.trackFilterChanged = true;
        }
        listener.dialogFragment.handler.post(new DismissTrackRunnable(this));
    }

    final AdapterView parent;
    final int position;
    final FilterItemClickListener listener;
}
