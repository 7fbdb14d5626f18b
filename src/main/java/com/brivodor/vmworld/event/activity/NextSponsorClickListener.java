/*
 * Pages the sponsor pager one item forward when the tap is not at the end.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class NextSponsorClickListener implements View.OnClickListener {
    final UISponsorDetailScreen sponsorDetailScreen;

    NextSponsorClickListener(final UISponsorDetailScreen sponsorDetailScreen) {
        this.sponsorDetailScreen = sponsorDetailScreen;
    }

    public final void onClick(final View view) {
        // Only an index equal to the exhibitor count blocks the move, and setCurrentItem is given
        // position + 1.
        if (this.sponsorDetailScreen.position != this.sponsorDetailScreen.exhibitors.size()) {
            this.sponsorDetailScreen.pager.setCurrentItem(this.sponsorDetailScreen.position + 1);
        }
    }
}
