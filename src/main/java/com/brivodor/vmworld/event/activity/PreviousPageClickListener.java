package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.List;

final class PreviousPageClickListener implements View.OnClickListener {

    final UISpeakerDetails_v2 details;
    final int position;
    final List speakers;

    PreviousPageClickListener(UISpeakerDetails_v2 instance, int param, List param_) {
        details = instance;
        position = param;
        speakers = param_;
    }

    @Override
    public final void onClick(View v) {
        // On page 0 the tap is ignored. pagerAdapter.notifyDataSetChanged() is called before the
        // index drops, and the result is mirrored into AppConstants.currentSpeakerPosition.
        if (details.position != 0) {
            details.pagerAdapter.notifyDataSetChanged();
            details.position--;
            UISpeakerDetails_v2.addSpeakerPage(details, details.position, position, speakers);
            AppConstants.currentSpeakerPosition = details.position;
        }
    }
}
