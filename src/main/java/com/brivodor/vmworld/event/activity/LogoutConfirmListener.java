/*
 * Yes-button handler for the social logout dialog. It clears the stored token pair, then updates
 * the settings screen's social logout row to match.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final SettingsScreenClickListener parent;

    LogoutConfirmListener(SettingsScreenClickListener instance) {
        parent = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences pref = parent.screen.context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", 0);
        SharedPreferences.Editor editor = pref.edit();
        // Putting null removes the key from SharedPreferences.
        editor.putString("demo_oauth_token", null);
        editor.putString("demo_oauth_token_secret", null);
        // commit writes synchronously, so the hasDemoOAuthToken check below reads the cleared
        // values.
        editor.commit();
        // If a token is still reported, the row stays visible and gets the screen's click listener
        // again. Otherwise it is hidden.
        if (AppPreferences.hasDemoOAuthToken(parent.screen.context)) {
            parent.screen.twitterLogoutContainer.setVisibility(View.VISIBLE);
            parent.screen.twitterLogoutContainer.setOnClickListener(parent.screen.clickListener);
        } else {
            parent.screen.twitterLogoutContainer.setVisibility(View.GONE);
        }
    }
}
