/*
 * Callback for a gamification on/off request. Success and failure both hide the settings screen's
 * loading overlay, and success also stores a push notification preference.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class GamingUpdateCallback extends com.vellator.built.SimpleCallback {

    final UISettingScreen screen;
    final boolean enabled;

    GamingUpdateCallback(UISettingScreen instance, boolean param) {
        screen = instance;
        enabled = param;
    }

    @Override
    public final void onSuccess() {
        screen.loadingContainer.setVisibility(View.GONE);
        // The stored value is the inverse of enabled: enabled true stores false, and enabled false
        // stores true.
        if (enabled) {
            AppPreferences.setPushNotification(false, screen.context);
        } else {
            AppPreferences.setPushNotification(true, screen.context);
        }
    }

    @Override
    public final void onError(com.vellator.built.RequestFailure requestFailure) {
        screen.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAlways() {
    }
}
