/*
 * Clears the sub track filter when its remove view is clicked. It broadcasts a subtrack removal at
 * position 0, empties the shared selected sub track, marks the filter cleared and posts the
 * dialog's dismissal.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class RemoveSubTracksClickListener implements View.OnClickListener {
    final TracksFilterDialogFragment fragment;

    RemoveSubTracksClickListener(TracksFilterDialogFragment tracksfilterdialogfragment) {
        super();
        fragment = tracksfilterdialogfragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("remove_sub_tracks_action");
        intent.putExtra("position", 0);
        intent.putExtra("trackType", "subtrack");
        fragment.getActivity().sendBroadcast(intent);
        AppConstants.selectedSubTrack = "";
        AppConstants.trackFilterCleared = true;
        fragment.handler.post(new RemoveSubTracksDismissRunnable(this));
    }
}
