/*
 * Keeps the sponsor detail screen in step with its pager. On each page selection it stores the new
 * position, shows that exhibitor's name in upper case as the title, and sets the left and right
 * arrow backgrounds. Scroll callbacks are ignored.
 */
package com.brivodor.vmworld.event.activity;

import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.pex.R;

final class SponsorPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final UISponsorDetailScreen sponsorDetailScreen;

    SponsorPageChangeListener(final UISponsorDetailScreen sponsorDetailScreen) {
        this.sponsorDetailScreen = sponsorDetailScreen;
    }

    public final void onPageScrollStateChanged(final int n) {
    }

    public final void onPageScrolled(final int n, final float n2, final int n3) {
    }

    // Called when a new page is selected; updates the title and the arrow states
    public final void onPageSelected(final int position) {
        // The position is stored first, because the title and the arrow checks below all read it.
        this.sponsorDetailScreen.position = position;
        this.sponsorDetailScreen.titleTextView.setText(((ExhibitorModelWithOrder) this.sponsorDetailScreen.exhibitors.get(this.sponsorDetailScreen.position)).exhibitor_name.toUpperCase());
        // With a single exhibitor there is nowhere to go, so both arrows get disabled backgrounds.
        if (this.sponsorDetailScreen.position == 0 && 1 == this.sponsorDetailScreen.exhibitors.size()) {
            this.sponsorDetailScreen.leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
            this.sponsorDetailScreen.rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
        } else if (this.sponsorDetailScreen.position == 0) {
            this.sponsorDetailScreen.leftArrow.setBackgroundResource(R.drawable.bg_shape_left_blue_tracks_disabled);
            this.sponsorDetailScreen.rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        } else if (this.sponsorDetailScreen.position + 1 == this.sponsorDetailScreen.exhibitors.size()) {
            this.sponsorDetailScreen.leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
            this.sponsorDetailScreen.rightArrow.setBackgroundResource(R.drawable.bg_shape_right_blue_tracks_disabled);
        } else {
            this.sponsorDetailScreen.leftArrow.setBackgroundResource(R.drawable.selector_left_blue_tracks_session_detail);
            this.sponsorDetailScreen.rightArrow.setBackgroundResource(R.drawable.selector_right_blue_tracks_session_detail);
        }
    }
}
