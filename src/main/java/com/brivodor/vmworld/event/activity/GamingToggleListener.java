/*
 * Handles taps on the settings screen's gaming-features toggle, which has already flipped by the
 * time onClick runs. The requested state goes into screen.isPending. When logged in and online, it
 * is sent through queryOrm and the loading overlay is shown. Otherwise the toggle is flipped back,
 * and the user is asked to log in or told there is no connection.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class GamingToggleListener implements View.OnClickListener {

    final UISettingScreen screen;

    GamingToggleListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(View v) {
        // Reset click function name
        AppPreferences.setClickFunctionName(screen.context, null);
        if (!AppPreferences.isLoggedIn(screen.context)) {
            // Logged out: undo the flip but keep the wanted state in isPending, which
            // LoginRedirectListener forwards to the login screen.
            if (screen.gamingFeaturesToggle.isChecked()) {
                screen.gamingFeaturesToggle.setChecked(false);
                screen.isPending = true;
            } else {
                screen.gamingFeaturesToggle.setChecked(true);
                screen.isPending = false;
            }
            screen.showLoginRequiredDialog();
        } else {
            if (screen.gamingFeaturesToggle.isChecked()) {
                screen.isPending = true;
            } else {
                screen.isPending = false;
            }
            if (AppUtilities.isNetworkAvailable(screen.context)) {
                if (screen.isPending) {
                    // isPending true asks to turn gaming on. The overlay shown next blocks closing
                    // through the bottom image until it is hidden.
                    screen.queryOrm.setGamificationONAndOFF(screen, screen.context, true, "");
                } else {
                    screen.queryOrm.setGamificationONAndOFF(screen, screen.context, false, "");
                }
                screen.loadingContainer.setVisibility(View.VISIBLE);
            } else {
                // Offline: undo the flip the same way, so the toggle keeps showing the state still
                // in effect.
                if (screen.gamingFeaturesToggle.isChecked()) {
                    screen.gamingFeaturesToggle.setChecked(false);
                    screen.isPending = true;
                } else {
                    screen.gamingFeaturesToggle.setChecked(true);
                    screen.isPending = false;
                }

                screen.showAlert(screen.getResources().getString(R.string.no_internet_connection_text));
            }
        }
    }
}
