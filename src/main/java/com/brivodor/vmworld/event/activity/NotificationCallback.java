package com.brivodor.vmworld.event.activity;

import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.bw;

final class NotificationCallback extends an {
    final MainActivity activity;

    public NotificationCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void a(bw response) {
        // Only a non-null, non-empty response.a stores the notification flag and broadcasts
        // NOTIFICATION_RECEIVED. Otherwise nothing happens.
        if (response.a != null && response.a.size() > 0) {
            AppPreferences.setNotificationReceived(activity.context, true);
            Intent intent = new Intent();
            intent.setAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");
            activity.sendBroadcast(intent);
        }

    }

    @Override
    public final void a() {

    }

    @Override
    public void b() {
        // b() calls notifyImageView unconditionally.
        activity.notifyImageView();
    }
}
