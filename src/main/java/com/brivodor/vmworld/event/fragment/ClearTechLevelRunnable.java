/*
 * Clears the technical-level filter. It broadcasts a tracks_title_action intent for position 1
 * whose list holds one TracksModel named "Technical Level" with colour "nothing". It then empties
 * the shared AppConstants.selectedTechLevel and posts the dialog's dismissal as a separate handler
 * task.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class ClearTechLevelRunnable implements Runnable {

    ClearTechLevelRunnable(ClearFilterClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ArrayList<TracksModel> t = new ArrayList<TracksModel>();
        t.add(0, new TracksModel("Technical Level", "nothing"));
        Intent k = new Intent("tracks_title_action");
        k.putExtra("position", 1);
        k.putExtra("track", t);
        k.putExtra("trackType", "track");
        parent.fragment.getActivity().sendBroadcast(k);
        AppConstants.selectedTechLevel = "";
        // Dismissal is queued behind this task, so it runs only after the broadcast and the reset
        // above.
        parent.fragment.handler.post(new DismissAfterRemoveRunnable(this));
    }
    final ClearFilterClickListener parent;
}
