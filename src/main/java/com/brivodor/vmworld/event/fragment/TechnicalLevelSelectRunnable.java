/*
 * Clears the technical level filter. It broadcasts a one-entry list titled "Technical Level" at
 * position 1, empties the shared selected technical level and posts the dialog's dismissal.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

final class TechnicalLevelSelectRunnable implements Runnable {
    final ClearFilterClickListener listener;

    TechnicalLevelSelectRunnable(ClearFilterClickListener clearfilterclicklistener) {
        super();
        listener = clearfilterclicklistener;
    }

    @Override
    public final void run() {
    	ArrayList arraylist = new ArrayList();
        arraylist.add(0, new TracksModel("Technical Level", "nothing"));
        Intent intent = new Intent("tracks_title_action");
        intent.putExtra("position", 1);
        intent.putExtra("track", arraylist);
        intent.putExtra("trackType", "track");
        listener.fragment.getActivity().sendBroadcast(intent);
        // Unlike the all tracks reset, this leaves trackFilterCleared and the track selections
        // untouched.
        AppConstants.selectedTechLevel = "";
        listener.fragment.handler.post(new TechnicalLevelDismissRunnable(this));
    }
}
