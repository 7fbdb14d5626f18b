package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

/**
 * Login or logout happened ("LOGIN_AND_LOGOUT"): shows the user's name, reloads the menu (its
 * rows depend on the login) and, after a login, runs the action that asked for it (the stored
 * click function name) through ActionTagRunnable.
 */
final class UserStateReceiver extends BroadcastReceiver {
    final LeftDrawerFragment owner;

    UserStateReceiver(LeftDrawerFragment leftDrawerFragment) {
        this.owner = leftDrawerFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            boolean loggedIn = AppPreferences.isLoggedIn(context);
            String name = AppPreferences.getLoggedInUserFullName(context);
            if (loggedIn && name != null) {
                owner.userNameView.setText(name);
            } else {
                owner.userNameView.setText(context.getResources().getString(R.string.login_text));
            }
            owner.refreshData(context, true);
            owner.pendingLink = AppPreferences.getClickFunctionName(context);
            if (loggedIn && !TextUtils.isEmpty(owner.pendingLink)) {
                // Runs once the login screen has closed: ActionTagRunnable acts only on a resumed drawer.
                owner.mainHandler.postDelayed(new ActionTagRunnable(this, context), 1000L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
