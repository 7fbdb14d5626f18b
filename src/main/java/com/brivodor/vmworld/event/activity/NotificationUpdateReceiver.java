package com.brivodor.vmworld.event.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppPreferences;

/**
 * A notification arrived while the list is open: it is seen here, so the status-bar notification
 * goes away and the received flag is cleared.
 */
final class NotificationUpdateReceiver extends BroadcastReceiver {
    final UINotificationScreen screen;

    NotificationUpdateReceiver(UINotificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        ((NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(0);
        AppPreferences.setNotificationReceived(context, false);
    }
}
