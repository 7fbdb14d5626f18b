/*
 * Stand-in for the GCM client's receiver (com.google.android.gcm.GCMBroadcastReceiver), which no
 * Maven repository serves. Own code: it hands each push intent it receives to the app's
 * GCMBaseIntentService.
 */
package com.google.android.gcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GCMBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        context.startService(GCMRegistrar.serviceIntent(context, intent));
    }
}
