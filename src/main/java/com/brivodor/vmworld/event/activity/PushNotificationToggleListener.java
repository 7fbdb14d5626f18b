/*
 * Handles taps on the settings screen's push notification toggle, which has already flipped when
 * onClick runs. When online with Play services available, it registers or unregisters, saves the
 * preference and logs a push_notifications event. When offline, it flips the toggle back and shows
 * a no-connection alert.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class PushNotificationToggleListener implements View.OnClickListener {

    final UISettingScreen screen;

    PushNotificationToggleListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(View v) {
        if (AppUtilities.isNetworkAvailable(screen.context)) {
            // Only a result of 0 goes on to register or unregister. Any other result leaves the
            // toggle unchecked and stores push as false.
            if (com.google.android.gms.common.GooglePlayServicesUtil.isGooglePlayServicesAvailable(screen.getBaseContext()) == 0) {
                // Checked calls registerForPushNotification(false) and saves true; unchecked calls
                // it with true and saves false. The flag passed is always the inverse of the
                // toggle.
                if (screen.pushNotificationToggle.isChecked()) {
                    screen.registerForPushNotification(false);
                    AppPreferences.setPushNotification(true, screen.context);

                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    // The disable attribute is No when push is being turned on and Yes when it is
                    // being turned off.
                    hashMap.put("disable", "No");
                    AppUtilities.trackEvent(screen.context, "push_notifications", hashMap);
                } else {
                    screen.registerForPushNotification(true);
                    AppPreferences.setPushNotification(false, screen.context);

                    HashMap<String, Object> hashMap = new HashMap<String, Object>();
                    hashMap.put("disable", "Yes");
                    AppUtilities.trackEvent(screen.context, "push_notifications", hashMap);
                }
            } else {
                screen.pushNotificationToggle.setChecked(false);
                AppPreferences.setPushNotification(false, screen.context);

            }
        } else {
            // Offline: undo the flip so the toggle keeps showing the state still in effect.
            if (screen.pushNotificationToggle.isChecked()) {
                screen.pushNotificationToggle.setChecked(false);
            } else {
                screen.pushNotificationToggle.setChecked(true);
            }
            screen.showAlert(screen.getResources().getString(R.string.no_internet_connection_text));
        }
    }
}
