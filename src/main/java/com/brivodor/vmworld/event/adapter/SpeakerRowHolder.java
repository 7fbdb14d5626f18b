/*
 * Holds the view references of one speaker row. SpeakersAdapter creates one per inflated row and
 * stores it as the row's tag, so recycled rows skip the view lookups.
 */
package com.brivodor.vmworld.event.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SpeakerRowHolder {
    TextView addressView;
    TextView nameView;
    RelativeLayout sectionContainer;
    LinearLayout sectionLayout;
    TextView sectionTitleView;

    final SpeakersAdapter adapter;

    SpeakerRowHolder (SpeakersAdapter adapter) {
        this.adapter = adapter;

    }
}
