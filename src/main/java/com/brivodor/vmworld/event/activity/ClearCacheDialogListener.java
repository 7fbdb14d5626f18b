/*
 * Settings-screen dialog button that clears the app cache through the screen's utility helper,
 * then cancels the dialog.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class ClearCacheDialogListener implements DialogInterface.OnClickListener {

    final UISettingScreen screen;

    ClearCacheDialogListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The cache is cleared before the dialog closes.
        screen.utilityHelper.clearCache(screen.context);
        dialog.cancel();
    }
}
