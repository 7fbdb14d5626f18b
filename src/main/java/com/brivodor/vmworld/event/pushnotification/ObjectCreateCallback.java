/*
 * Handles the result of creating a new installation; only errors do anything.
 */
package com.brivodor.vmworld.event.pushnotification;

import android.content.Context;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

final class ObjectCreateCallback extends SimpleCallback {
    final GCMIntentService service;
    final Context context;

    ObjectCreateCallback(GCMIntentService service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(RequestFailure error) {
        // A failed create inverts the stored push preference, so enabled true becomes false and
        // false becomes true.
        if (AppPreferences.isPushNotificationEnabled(context)) {
            AppPreferences.setPushNotification(false, context);
        } else {
            AppPreferences.setPushNotification(true, context);
        }
    }

    @Override
    public void onAlways() {

    }
}
