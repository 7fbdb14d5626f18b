/*
 * Sends the GCM token received in GCMIntentService.onRegistered to the InstallationModel backend.
 * With a saved installation it calls update; without one it creates a new installation subscribed
 * to the event_notifications.object.create event. Either way disable is the inverse of the user's
 * push preference, and the result goes to SendNotificationCallback or ObjectCreateCallback.
 */
package com.brivodor.vmworld.event.pushnotification;

import android.content.Context;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.InstallationModel;

import java.util.ArrayList;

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
        if (InstallationModel.getSavedInstallation() != null) {
            InstallationModel instance = InstallationModel.getSavedInstallation();
            if (AppPreferences.isPushNotificationEnabled(context)) {
                // Preference enabled gives disable false, and disabled gives true.
                instance.set("disable", Boolean.valueOf(false));
            } else {
                instance.set("disable", Boolean.valueOf(true));
            }

            instance.update(message, new SendNotificationCallback(service, context));
        } else {
            // Reached only when no installation is saved, so a fresh object is created instead of
            // updated.
            final InstallationModel notification = new InstallationModel();
            ArrayList customEvents = new ArrayList();

            if (AppPreferences.isPushNotificationEnabled(context)) {
                notification.set("disable", Boolean.valueOf(false));
            } else {
                notification.set("disable", Boolean.valueOf(true));
            }
            customEvents.add("event_notifications.object.create");
            notification.create(message, customEvents, new ObjectCreateCallback(service, context));
        }
    }
}
