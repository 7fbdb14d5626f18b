/*
 * Handles a broadcast by hiding the drawer's marker view and setting its icon text to black, using
 * views held by the LeftDrawerFragment given at construction; the intent is not read.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;

/**
 * The notifications were opened from a push notification: hides the drawer's badge.
 */
final class NotificationClickReceiver extends BroadcastReceiver {
    final LeftDrawerFragment fragment;

    NotificationClickReceiver(LeftDrawerFragment leftDrawerFragment) {
        this.fragment = leftDrawerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // An exception, for example from a null view, is printed and skips the rest of the update.
        try {
            fragment.notificationReceivedView.setVisibility(View.GONE);
            fragment.notificationIconView.setTextColor(context.getResources().getColor(R.color.black));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
