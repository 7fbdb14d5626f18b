/*
 * Dialog button for the settings screen that cancels its dialog and leaves the stored login state
 * unchanged.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class LogoutAccountCancelListener implements DialogInterface.OnClickListener {

    final UISettingScreen screen;

    LogoutAccountCancelListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
