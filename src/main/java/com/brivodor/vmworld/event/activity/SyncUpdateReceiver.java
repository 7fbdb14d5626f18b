/*
 * Handles update broadcasts for the left drawer. An intent asking to notify the user only shows
 * the updates-available text. Any other intent shows the updating text and applies the listed
 * section updates at once, with the flag false.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.pex.R;

final class SyncUpdateReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public SyncUpdateReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean showsUserNotification = intent.getBooleanExtra("NOTIFY_USER_NEW_UPDATES_AVAILABLE", false);
        if (showsUserNotification) {
            activity.leftDrawerFragment.setSyncInfo(activity.getString(R.string.updates_available_sync_text), null);
        } else {
            activity.leftDrawerFragment.setSyncInfo(activity.getString(R.string.updating_sync_text), null);
            // Kept on the activity so SyncRunnable can reapply it; the value is null when the
            // intent has no uid extra.
            activity.updateTypes = intent.getStringArrayListExtra("uid");
            MainActivity.applySectionUpdates(activity, activity.updateTypes, false);
        }
    }
}
