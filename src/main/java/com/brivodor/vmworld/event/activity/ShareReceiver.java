/*
 * Receiver that shares to Twitter for the session detail screen, taking the post text from the
 * postMessage extra and an optional image URL from imageUrl.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class ShareReceiver extends BroadcastReceiver {
	final UISessionDetailScreen screen;

	ShareReceiver(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

    public final void onReceive(Context paramContext, Intent paramIntent)
    {
      // Intents without extras are ignored; with extras, a missing key reaches shareToTwitter as
      // null.
      if (paramIntent.getExtras() != null)
        AppUtilities.shareToTwitter(paramContext, paramIntent.getExtras().getString("postMessage"), paramIntent.getExtras().getString("imageUrl"));
    }
  }
