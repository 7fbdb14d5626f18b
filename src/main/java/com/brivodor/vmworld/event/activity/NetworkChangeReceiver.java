/*
 * Reacts to a broadcast by branching on the stored login state. A logged-in user gets the sliding
 * menu closed and three refresh broadcasts sent to session screens. A logged-out user gets both
 * menu survey badges hidden, the menu text reset to black, a ResetValuesTask started and the
 * explore screen shown.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class NetworkChangeReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public NetworkChangeReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        boolean isLoggedIn = AppPreferences.isLoggedIn(context);
        if (isLoggedIn) {
            if(activity.slidingMenu.isMenuShowing())
            {
            	activity.slidingMenu.showContent();	
            }
            // The two session broadcasts carry notify=true; the day-details broadcast carries no
            // extras.
            Intent sessionIntent = new Intent("VMworld_session_action");
            sessionIntent.putExtra("notify", true);
            context.sendBroadcast(sessionIntent);

            Intent refreshIntent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
            refreshIntent.putExtra("notify", true);
            context.sendBroadcast(refreshIntent);
            
            context.sendBroadcast(new Intent("session_day_details_action"));
        } else {
            // Both badges are hidden here, while the logged-in branch leaves them untouched.
            activity.rightNotificationView.setVisibility(View.GONE);
            activity.leftNotificationView.setVisibility(View.GONE);
            activity.leftMenuTextView.setTextColor(
            context.getResources().getColor(R.color.black));
            new ResetValuesTask(activity).execute();
            MainActivity.showExploreFragment(activity);
        }
    }
}
