/*
 * Callback for a push registration request that hides the settings screen's loading overlay on
 * both success and failure.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class PushStatusCallback extends com.vellator.built.SimpleCallback {

    final UISettingScreen screen;
    final boolean enabled;

    PushStatusCallback(UISettingScreen instance, boolean param) {
        screen = instance;
        enabled = param;
    }

    @Override
    public final void onSuccess() {
        // On success the saved preference is the inverse of enabled: enabled true saves false. It
        // is saved before the overlay is hidden.
        if (enabled) {
            AppPreferences.setPushNotification(false, screen.context);
        } else {
            AppPreferences.setPushNotification(true, screen.context);
        }
        screen.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onError(com.vellator.built.RequestFailure requestFailure) {
        screen.loadingContainer.setVisibility(View.GONE);
    }

    @Override
    public final void onAlways() {
    }
}
