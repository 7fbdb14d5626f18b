/*
 * Dialog button that opens the login screen and passes along the gaming-toggle state the user
 * asked for before being told to log in.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class LoginRedirectListener implements DialogInterface.OnClickListener {

    final UISettingScreen screen;

    LoginRedirectListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {

        Intent loginIntent = new Intent(screen.context, UILoginScreen.class);
        // isPending holds the wanted toggle state, as set by GamingToggleListener.
        loginIntent.putExtra("isToggleGamingFeaturesChecked", screen.isPending);
        screen.context.startActivity(loginIntent);
    }
}
