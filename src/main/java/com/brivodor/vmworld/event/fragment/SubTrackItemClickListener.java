/*
 * Applies a sub track picked in the filter dialog. Each row holds a String, and a new choice is
 * broadcast and stored in the shared selection before the dialog is closed.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SubTrackItemClickListener implements AdapterView.OnItemClickListener {
    final TracksFilterDialogFragment fragment;

    SubTrackItemClickListener(TracksFilterDialogFragment tracksfilterdialogfragment) {
        super();
        fragment = tracksfilterdialogfragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The comparison ignores case, so picking "Cloud" while "cloud" is stored counts as the
        // same choice and sends nothing.
        String s = (String)adapterview.getAdapter().getItem(i);
        // Only broadcast when a different sub track was picked
        if (!s.equalsIgnoreCase(AppConstants.selectedSubTrack)) {
            Intent intent = new Intent("tracks_title_action");
            intent.putExtra("position", 0);
            intent.putExtra("trackType", "subtrack");
            fragment.getActivity().sendBroadcast(intent);
            AppConstants.selectedSubTrack = s;
        }
        fragment.handler.post(new SubTrackDismissRunnable(this));
    }
}
