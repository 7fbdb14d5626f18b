/*
 * Settings-screen dialog button that dismisses its dialog. Unlike cancel, dismiss does not trigger
 * the dialog's cancel listener.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

    final UISettingScreen screen;

    DismissDialogListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
