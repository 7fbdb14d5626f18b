/*
 * Updates the main screen's notification badges when its broadcast arrives. The
 * AppConstants.notificationBadgeEnabled switch picks the badge. When it is on, the left badge
 * follows the stored "notification received" preference. When it is off, the right badge is made
 * visible.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class NetworkStateReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;

    NetworkStateReceiver(final MainActivity mainActivity) {
        super();
        this.mainActivity = mainActivity;
    }

    public void onReceive(final Context context, final Intent intent) {
        // Each branch checks its view for null, so a broadcast that arrives before the badge views
        // exist does nothing.
        if (AppConstants.notificationBadgeEnabled) {
            if (this.mainActivity.leftNotificationView != null) {
                if (AppPreferences.isNotificationReceived(context)) {
                    this.mainActivity.leftNotificationView.setVisibility(View.VISIBLE);
                } else {
                    this.mainActivity.leftNotificationView.setVisibility(View.GONE);
                }
            }
        } else if (this.mainActivity.rightNotificationView != null) {
            // In this branch the badge is only ever shown, never hidden.
            this.mainActivity.rightNotificationView.setVisibility(View.VISIBLE);
        }
    }
}
