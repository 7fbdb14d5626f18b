/*
 * Receiver bound to the session day detail screen that hands a pending tweet to
 * AppUtilities.shareToTwitter, using the receiving context rather than the screen.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppUtilities;

/**
 * After the Twitter sign-in, shares the message (and image) it carries.
 */
final class ShareSessionReceiver extends BroadcastReceiver {
    final UISessionDayDetail detail;

    ShareSessionReceiver(UISessionDayDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Without extras nothing is shared; a missing key passes null.
        if (intent.getExtras() != null) {
            AppUtilities.shareToTwitter(context, intent.getExtras().getString("postMessage"), intent.getExtras().getString("imageUrl"));
        }
    }
}
