/*
 * Dialog button handler for the settings screen that cancels its dialog, so any cancel listener
 * set on that dialog also runs.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class CancelOnlyDialogListener implements DialogInterface.OnClickListener {

    final UISettingScreen screen;

    CancelOnlyDialogListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
