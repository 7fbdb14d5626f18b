/*
 * Pages the sponsor pager one item back unless it is already on the first page.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class PreviousSponsorClickListener implements View.OnClickListener {
    final UISponsorDetailScreen sponsorDetailScreen;

    PreviousSponsorClickListener(final UISponsorDetailScreen sponsorDetailScreen) {
        this.sponsorDetailScreen = sponsorDetailScreen;
    }

    public final void onClick(final View view) {
        // Position 0 blocks the move, so the pager never gets a negative index from here.
        if (this.sponsorDetailScreen.position != 0) {
            this.sponsorDetailScreen.pager.setCurrentItem(this.sponsorDetailScreen.position - 1);
        }
    }
}
