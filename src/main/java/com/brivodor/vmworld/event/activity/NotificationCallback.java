/*
 * Handles the result of a notification request for MainActivity. A response that lists created
 * entries sets the stored notification-received flag and sends a NOTIFICATION_RECEIVED broadcast.
 * onAlways reports the sync task as finished to MainActivity.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.ResponseData;

final class NotificationCallback extends ResultCallback {
    final MainActivity activity;

    public NotificationCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onSuccess(ResponseData response) {
        // Only a non-null, non-empty response.created stores the notification flag and broadcasts
        // NOTIFICATION_RECEIVED. Otherwise nothing happens.
        if (response.created != null && response.created.size() > 0) {
            AppPreferences.setNotificationReceived(activity.context, true);
            // The broadcast has only an action and no extras, so receivers learn that a
            // notification arrived but not its content.
            Intent intent = new Intent();
            intent.setAction("com.brivodor.vmworld.event.NOTIFICATION_RECEIVED");
            activity.sendBroadcast(intent);
        }

    }

    /**
     * An error stores no flag and sends no broadcast.
     */
    @Override
    public final void onError() {

    }

    @Override
    public void onAlways() {
        // onAlways() calls onSyncTaskFinished unconditionally.
        MainActivity.onSyncTaskFinished(activity);
    }
}
