/*
 * Button handler of the push prompt shown from MainActivity: it turns push notifications on in the
 * stored preferences and starts registration for the main activity.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class EnablePushDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    EnablePushDialogListener(MainActivity instance) {
        activity = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // Clears first-install state, stores push as true and calls setBadgeCount(false) before
        // closing the dialog.
        AppPreferences.clearFirstTimeInstall(activity.context);
        AppPreferences.setPushNotification(true, activity.context);
        // Registration starts only after both preference writes, and the dialog is dismissed only
        // after this call returns.
        MainActivity.startPushRegistration(activity, false);
        dialog.dismiss();
    }
}
