package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

/**
 * Confirm button of the settings screen's logout dialog. The logout also finishes the screen.
 */
final class LogoutAccountListener implements DialogInterface.OnClickListener {

    final UISettingScreen screen;

    LogoutAccountListener(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        screen.utilityHelper.logout(screen.context);
    }
}
