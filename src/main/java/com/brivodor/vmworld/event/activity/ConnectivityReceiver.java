/*
 * On each broadcast, sets MainActivity's menu survey badges from stored preferences. A logged-in
 * user with at least one new survey gets badges. Anyone else gets the left badge hidden and the
 * left menu text reset to black.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class ConnectivityReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public ConnectivityReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (AppPreferences.getNewSurveyCount(context) > 0 && AppPreferences.isLoggedIn(context)) {
            // With the menu badge configured hidden, only the left badge shows; otherwise both
            // show.
            if (AppConstants.hideMenuSurveyBadge) {
                activity.rightNotificationView.setVisibility(View.GONE);
                activity.leftNotificationView.setVisibility(View.VISIBLE);
            } else {
                activity.rightNotificationView.setVisibility(View.VISIBLE);
                activity.leftNotificationView.setVisibility(View.VISIBLE);
            }
        } else {
            // The right badge keeps whatever visibility it had in this branch.
            activity.leftNotificationView.setVisibility(View.GONE);
            activity.leftMenuTextView.setTextColor(
            context.getResources().getColor(R.color.black));
        }
    }
}
