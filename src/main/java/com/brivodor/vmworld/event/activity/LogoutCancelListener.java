/*
 * No-button handler for the social logout dialog. The body is empty, and the AlertDialog closes
 * itself after any button click.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {

    final SettingsScreenClickListener parent;

    LogoutCancelListener(SettingsScreenClickListener instance) {
        parent = instance;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
