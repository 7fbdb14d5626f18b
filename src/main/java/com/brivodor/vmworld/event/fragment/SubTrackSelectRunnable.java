/*
 * Applies a track choice from the tapped row of the filter list. When the tapped track's name
 * differs from AppConstants.selectedTrack, ignoring case, it broadcasts the name and colour for
 * position 0 and stores the name as the selected track. It also clears the sub-track and marks the
 * track filter changed. The dismissal is posted in either case.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class SubTrackSelectRunnable implements Runnable {

    SubTrackSelectRunnable(FilterItemClickListener listener, AdapterView parent, int position) {
        this.listener = listener;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public void run() {
        // The adapter's item must be a TracksModel here, or the cast throws.
        TracksModel tracks = (TracksModel) parent.getAdapter().getItem(position);
        // Example: with "Cloud" selected, tapping "cloud" sends nothing and changes no state;
        // selectedTrack must not be null for this check.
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
        listener.dialogFragment.handler.post(new DismissSubTrackRunnable(this));
    }

    final AdapterView parent;
    final int position;
    final FilterItemClickListener listener;
}
