/*
 * Broadcast receiver that syncs the settings screen's logout row with the stored login state
 * whenever a broadcast arrives.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class LoginStateReceiver extends BroadcastReceiver {

    final UISettingScreen screen;

    LoginStateReceiver(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Logged in: set the logout label and show the row. Logged out: hide the row entirely.
        if (AppPreferences.isLoggedIn(context)) {
            screen.logoutTextView.setText(context.getResources().getString(R.string.logout_text));
            screen.logoutContainer.setVisibility(View.VISIBLE);
        } else {
            screen.logoutContainer.setVisibility(View.GONE);
        }
    }
}
