/*
 * Handles a broadcast by showing the drawer's marker view and colouring its icon text blue, the
 * reverse of NotificationClickReceiver.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

/**
 * A push notification arrived: shows the badge on the drawer's notification icon.
 */
final class NotificationReceivedReceiver extends BroadcastReceiver {
    final LeftDrawerFragment fragment;

    NotificationReceivedReceiver(LeftDrawerFragment leftDrawerFragment) {
        this.fragment = leftDrawerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // The stored preference decides, not the intent, so with the flag unset the broadcast
            // leaves the drawer as it was.
            if (AppPreferences.isNotificationReceived(context)) {
                fragment.notificationReceivedView.setVisibility(View.VISIBLE);
                fragment.notificationIconView.setTextColor(context.getResources().getColor(R.color.blue));
            }
        } catch (Exception e) {
            // Exceptions, for example from a null view, are printed; if showing the view throws,
            // the colour stays unchanged.
            e.printStackTrace();
        }
    }
}
