/*
 * Broadcast receiver for UISpeakerDetails_v2 that shares to Twitter using the postMessage and
 * imageUrl extras of the incoming intent.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class SpeakerDetailsShareReceiver extends BroadcastReceiver {

    final UISpeakerDetails_v2 details;

    SpeakerDetailsShareReceiver(UISpeakerDetails_v2 instance) {
        details = instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An intent without extras is ignored. A missing key is passed on as null.
        if (intent.getExtras() != null) {
            AppUtilities.shareToTwitter(context, intent.getExtras().getString("postMessage"), intent.getExtras().getString("imageUrl"));
        }
    }
}
