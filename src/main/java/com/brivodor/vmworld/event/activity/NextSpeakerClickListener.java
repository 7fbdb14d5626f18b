/*
 * Right-arrow handler on the speaker detail screen that asks the pager for the next page.
 * SpeakerPageChangeListener then updates screen.position.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class NextSpeakerClickListener implements View.OnClickListener {

    final UISpeakerDetailScreen screen;

    NextSpeakerClickListener(UISpeakerDetailScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(View v) {
        if (screen.position != screen.speakers.size()) {
            screen.pager.setCurrentItem(screen.position + 1);
        }
    }
}
