/*
 * Left-arrow handler on the speaker detail screen. On page 0 it does nothing; otherwise it moves
 * the pager back one page.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class PreviousSpeakerClickListener implements View.OnClickListener {

    final UISpeakerDetailScreen screen;

    PreviousSpeakerClickListener(UISpeakerDetailScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(View v) {
        if (screen.position != 0) {
            screen.pager.setCurrentItem(screen.position - 1);
        }
    }
}
