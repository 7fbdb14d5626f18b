/*
 * On cancel of the dialog it is attached to, records that the tutorial screen was shown, then asks
 * MainActivity for the push-notification dialog if AppPreferences still reports a first-time
 * install.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class MainCancelListener implements DialogInterface.OnCancelListener {

	final MainActivity activity;

	MainCancelListener(MainActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onCancel(final DialogInterface dialog) {
		AppPreferences.markTutorialScreenShown(activity.context);
		if (AppPreferences.isFirstTimeInstall(activity.context)) {
			activity.showPushNotificationDialog();
		}
	}

}
