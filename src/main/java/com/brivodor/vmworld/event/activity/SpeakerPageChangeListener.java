/*
 * Pager listener for the speaker detail screen. It stores the selected page in screen.position and
 * sets the left and right arrow backgrounds to enabled or disabled to match. Scroll events are
 * ignored.
 */
package com.brivodor.vmworld.event.activity;

import com.brivodor.vmworld.event.pex.R;

final class SpeakerPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final UISpeakerDetailScreen screen;

    SpeakerPageChangeListener(UISpeakerDetailScreen instance) {
        screen = instance;
    }

    @Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public final void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public final void onPageSelected(int position) {
        screen.position = position;
        // The single-speaker case is tested first; otherwise page 0 would enable the right arrow.
        // Here both arrows are disabled.
        if (screen.position == 0 && 1 == screen.speakers.size()) {
            screen.leftArrowImageView.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
            screen.rightArrowImageView.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
        } else if (screen.position == 0) {
            screen.leftArrowImageView.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
            screen.rightArrowImageView.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        } else if (screen.position + 1 == screen.speakers.size()) {
            screen.leftArrowImageView.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
            screen.rightArrowImageView.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
        } else {
            // Middle pages enable both arrows.
            screen.leftArrowImageView.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
            screen.rightArrowImageView.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        }
    }
}
