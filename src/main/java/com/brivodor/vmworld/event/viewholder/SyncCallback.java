/*
 * SimpleCallback for a request tied to a SettingsRowHolder. On success it stores the inverse of
 * enabled as the push-notification preference, using the holder's context.
 */
package com.brivodor.vmworld.event.viewholder;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

final class SyncCallback extends SimpleCallback {

    final SettingsRowHolder viewHolder;
    final boolean enabled;

    SyncCallback(SettingsRowHolder viewHolder, boolean enabled) {
        this.viewHolder = viewHolder;
        this.enabled = enabled;
    }

    @Override
    public void onSuccess() {
        // For example, enabled true stores false. The error and always callbacks change nothing.
        if (enabled) {
            AppPreferences.setPushNotification(false, viewHolder.context);
        } else {
            AppPreferences.setPushNotification(true, viewHolder.context);
        }
    }

    @Override
    public void onAlways() {

    }

    @Override
    public void onError(RequestFailure error) {

    }
}
