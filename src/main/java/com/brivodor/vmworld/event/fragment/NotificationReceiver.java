/*
 * Resyncs NotificationsFragment when a notification broadcast arrives, but only while isActive is
 * true, because the receiver stays registered from onStart until onDestroyView.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotificationReceiver extends BroadcastReceiver {
    final NotificationsFragment fragment;

    NotificationReceiver(NotificationsFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.fragment.isActive) {
            this.fragment.syncNotifications();
        }
    }
}
