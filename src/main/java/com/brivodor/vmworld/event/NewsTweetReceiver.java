/*
 * Receives a broadcast and passes its postMessage and imageUrl extras to
 * AppUtilities.shareToTwitter. A missing key gives null for that argument. UINewsDetails registers
 * it for the Twitter-authentication-done action.
 */
package com.brivodor.vmworld.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class NewsTweetReceiver extends BroadcastReceiver {

	final UINewsDetails newsDetails;

	NewsTweetReceiver(UINewsDetails newsDetails) {
		this.newsDetails = newsDetails;
	}

	@Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            AppUtilities.shareToTwitter(context, intent.getExtras().getString("postMessage"), intent.getExtras().getString("imageUrl"));
        }
    }
}
