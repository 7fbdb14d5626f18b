/*
 * Receives the sponsor count that SponsorCountTask posts and uses it to set up the sponsor pager.
 */
package com.brivodor.vmworld.event.activity;

import android.os.Handler;
import android.os.Message;

final class SponsorCountHandler implements Handler.Callback {
    final UISponsorDetailScreen_V2 sponsorDetailScreenV2;

    SponsorCountHandler(final UISponsorDetailScreen_V2 sponsorDetailScreenV2) {
        this.sponsorDetailScreenV2 = sponsorDetailScreenV2;
    }

    public final boolean handleMessage(final Message message) {
        // 4: the sponsor count has been loaded
        if (message.what == 4) {
            try {
                if (message.getData() != null) {
                    // The pager is built from the posted count together with the screen's current
                    // position. Errors during setup are printed and otherwise ignored.
                    this.sponsorDetailScreenV2.setupSponsorPager(message.getData().getLong("sponsorCount"), this.sponsorDetailScreenV2.position);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Returning false marks the message as not consumed, so the Handler's own handleMessage
        // also sees it.
        return false;
    }
}
