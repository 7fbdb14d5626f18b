/*
 * Shares a post to Twitter from a broadcast, using the postMessage and imageUrl extras. Intents
 * without extras are ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class SponsorShareReceiverV2 extends BroadcastReceiver {
    final UISponsorDetailScreen_V2 sponsorDetailScreenV2;

    SponsorShareReceiverV2(final UISponsorDetailScreen_V2 sponsorDetailScreenV2) {
        super();
        this.sponsorDetailScreenV2 = sponsorDetailScreenV2;
    }

    public void onReceive(final Context context, final Intent intent) {
        if (intent.getExtras() != null) {
            // A missing extra is passed on as null, so the image argument may be null when only
            // text was sent.
            AppUtilities.shareToTwitter(context, intent.getExtras().getString("postMessage"), intent.getExtras().getString("imageUrl"));
        }
    }
}
