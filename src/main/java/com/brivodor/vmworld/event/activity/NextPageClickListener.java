package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.List;

final class NextPageClickListener implements View.OnClickListener {

    final UISpeakerDetails_v2 details;
    final int position;
    final List speakers;

    NextPageClickListener(UISpeakerDetails_v2 instance, int param, List param_) {
        details = instance;
        position = param;
        speakers = param_;
    }

    @Override
    public final void onClick(View v) {
        // The position field is an exclusive limit. With position 5, the index stops at 4.
        // pagerAdapter.notifyDataSetChanged() is called before the increment.
        if (details.position < position - 1) {
            details.pagerAdapter.notifyDataSetChanged();
            details.position++;
            UISpeakerDetails_v2.addSpeakerPage(details, details.position, position, speakers);
            AppConstants.currentSpeakerPosition = details.position;
        }
    }
}
