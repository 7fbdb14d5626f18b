/*
 * Moves a sponsor detail screen one sponsor back. It updates currentIndex, shows that fragment,
 * and stores the index in AppConstants.currentSponsorIndex.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class PreviousItemClickListener implements View.OnClickListener {
    final UISponsorDetailScreen_V2 sponsorDetailScreenV2;
    final long sponsorCount;

    PreviousItemClickListener(final UISponsorDetailScreen_V2 sponsorDetailScreenV2, final long sponsorCount) {
        this.sponsorDetailScreenV2 = sponsorDetailScreenV2;
        this.sponsorCount = sponsorCount;
    }

    public final void onClick(final View view) {
        // Index 0 is the lower bound, so a tap on the first sponsor changes nothing. From index 2
        // the screen moves to index 1.
        if (this.sponsorDetailScreenV2.currentIndex != 0) {
            // The adapter is notified before the index is decremented and the fragment is shown.
            this.sponsorDetailScreenV2.pagerAdapter.notifyDataSetChanged();
            --this.sponsorDetailScreenV2.currentIndex;
            this.sponsorDetailScreenV2.showSponsorFragment(this.sponsorDetailScreenV2.currentIndex, this.sponsorCount);
            AppConstants.currentSponsorIndex = this.sponsorDetailScreenV2.currentIndex;
        }
    }
}
