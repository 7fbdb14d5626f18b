/*
 * Confirm-button handler for a main-screen dialog: it clears the stored first-install flag, turns
 * push notifications off in preferences, starts push registration again, then dismisses the
 * dialog.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class ClearDataDialogListener implements DialogInterface.OnClickListener {
	
	final MainActivity activity;

    ClearDataDialogListener(MainActivity paramActivity)
    {
    	this.activity = paramActivity;
    	return;
    }
    
    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      AppPreferences.clearFirstTimeInstall(this.activity.context);
      AppPreferences.setPushNotification(false, this.activity.context);
      // Called after both preference writes, so anything it reads from preferences sees the
      // cleared values.
      MainActivity.startPushRegistration(this.activity, true);
      paramDialogInterface.cancel();
    }
  }
