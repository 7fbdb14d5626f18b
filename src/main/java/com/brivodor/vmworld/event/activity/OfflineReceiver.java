/*
 * On each broadcast, clears the menu survey badge. With the badge configured hidden, it hides the
 * left badge and resets the left menu text to black; otherwise it hides the right badge.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class OfflineReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public OfflineReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any exception from the view updates is swallowed, so it never escapes onReceive.
        try {
            if (AppConstants.hideMenuSurveyBadge) {
                activity.leftNotificationView.setVisibility(View.GONE);
                activity.leftMenuTextView.setTextColor(
                context.getResources().getColor(R.color.black));
            } else {
                if (activity.rightNotificationView != null) {
                    activity.rightNotificationView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e2) {
        }
    }
}
