package com.brivodor.vmworld.event.pushnotification;

import android.content.Context;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.aw;

import java.util.ArrayList;

/**
 * Sends the token with a "disable" value that is the inverse of the stored push preference.
 */
final class DeferredNotificationRunnable implements Runnable {
    final GCMIntentService service;
    final Context context;
    final String message;

    DeferredNotificationRunnable(GCMIntentService service, Context context, String message) {
        this.service = service;
        this.context = context;
        this.message = message;
    }


    @Override
    public void run() {
        // An existing instance is reused as is, while a new one also subscribes to
        // "event_notifications.object.create".
        if (aw.a() != null) {
            aw instance = aw.a();
            // An enabled preference gives disable=false, and a disabled one gives true.
            if (AppPreferences.isPushNotificationEnabled(context)) {
                instance.a("disable", Boolean.valueOf(false));
            } else {
                instance.a("disable", Boolean.valueOf(true));
            }

            instance.a(message, new SendNotificationCallback(service, context));
        } else {
            final aw notification = new aw();
            ArrayList customEvents = new ArrayList();

            if (AppPreferences.isPushNotificationEnabled(context)) {
                notification.a("disable", Boolean.valueOf(false));
            } else {
                notification.a("disable", Boolean.valueOf(true));
            }
            customEvents.add("event_notifications.object.create");
            notification.a(message, customEvents, new ObjectCreateCallback(service, context));
        }
    }
}
