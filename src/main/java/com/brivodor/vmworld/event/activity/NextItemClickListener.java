/*
 * Moves a sponsor detail screen one sponsor forward. It updates the screen's currentIndex, shows
 * the fragment for the new index, and copies the index into AppConstants.currentSponsorIndex.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class NextItemClickListener implements View.OnClickListener {
    final UISponsorDetailScreen_V2 sponsorDetailScreenV2;
    final long sponsorCount;

    NextItemClickListener(final UISponsorDetailScreen_V2 sponsorDetailScreenV2, final long sponsorCount) {
        this.sponsorDetailScreenV2 = sponsorDetailScreenV2;
        this.sponsorCount = sponsorCount;
    }

    public final void onClick(final View view) {
        // Stops at the last index. With sponsorCount 5, index 3 moves to 4, and a tap at index 4
        // does nothing.
        if (this.sponsorDetailScreenV2.currentIndex < this.sponsorCount - 1L) {
            // The adapter is notified before the index changes and the fragment is swapped.
            this.sponsorDetailScreenV2.pagerAdapter.notifyDataSetChanged();
            ++this.sponsorDetailScreenV2.currentIndex;
            this.sponsorDetailScreenV2.showSponsorFragment(this.sponsorDetailScreenV2.currentIndex, this.sponsorCount);
            AppConstants.currentSponsorIndex = this.sponsorDetailScreenV2.currentIndex;
        }
    }
}
