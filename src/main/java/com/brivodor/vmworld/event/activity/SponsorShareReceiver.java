/*
 * Shares a post to Twitter when this broadcast arrives, using the postMessage and imageUrl extras.
 * An intent without extras is ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class SponsorShareReceiver extends BroadcastReceiver {
    final UISponsorDetailScreen sponsorDetailScreen;

    SponsorShareReceiver(final UISponsorDetailScreen sponsorDetailScreen) {
        super();
        this.sponsorDetailScreen = sponsorDetailScreen;
    }

    public void onReceive(final Context context, final Intent intent) {
        if (intent.getExtras() != null) {
            // A missing key comes back null from the bundle, so the share can get a null message
            // or image URL.
            AppUtilities.shareToTwitter(context, intent.getExtras().getString("postMessage"), intent.getExtras().getString("imageUrl"));
        }
    }
}
