/*
 * Handles a click that records in AppPreferences that the tutorial screen was shown. On a
 * first-time install it then asks the MainActivity to show its push notification dialog, and last
 * it dismisses the given dialog.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Dialog;
import android.view.View;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class DismissClickListener implements View.OnClickListener {

	final MainActivity activity;
	final Dialog dialog;
	
	DismissClickListener(MainActivity activity, Dialog dialog){
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		
		// update the preferences
		AppPreferences.markTutorialScreenShown(this.activity.context);
		
		if(AppPreferences.isFirstTimeInstall(this.activity.context))
		   this.activity.showPushNotificationDialog();
		
		dialog.dismiss();		
	}
}
