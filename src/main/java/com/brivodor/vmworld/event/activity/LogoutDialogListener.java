/*
 * Confirm-button handler for the settings menu's logout dialog: it logs the user out, dismisses
 * the dialog, then closes the settings screen.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

import com.brivodor.vmworld.event.utilities.AppUtilities;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final UISettingMenu menu;

	 LogoutDialogListener(UISettingMenu paramSettingMenu) {
		 this.menu = paramSettingMenu;
		 return;
	 }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      new AppUtilities(this.menu.context).logout(this.menu.context);
      paramDialogInterface.cancel();
      // Finishing comes last, so the dialog is cancelled while its owning activity is still
      // running.
      this.menu.finish();
    }
  }
