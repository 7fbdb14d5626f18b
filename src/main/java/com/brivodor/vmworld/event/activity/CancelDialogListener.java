/*
 * Dialog button handler created with the settings menu screen; a press only cancels the dialog
 * that delivered the click.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
	final UISettingMenu menu;
	
	 CancelDialogListener(UISettingMenu paramSettingMenu) {
		 this.menu = paramSettingMenu;
		 return;
	 }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
      paramDialogInterface.cancel();
    }
  }
