/*
 * Puts MainActivity's left drawer into its checking-for-updates state whenever the broadcast
 * arrives, ignoring the intent: the sync label gets the checking text with a null second argument,
 * and the sync animation starts.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.pex.R;

final class CheckUpdatesReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public CheckUpdatesReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
    	activity.leftDrawerFragment.setSyncInfo(activity.getString(R.string.checking_for_updates_sync_text), null);
    	activity.leftDrawerFragment.startSyncAnimation();
    }
}
