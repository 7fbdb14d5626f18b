/*
 * Click handler for the cancel button of the login error dialog. It only dismisses the dialog it
 * was given and never reads the stored screen.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Dialog;
import android.view.View;

final class DismissErrorDialogOnCancel implements View.OnClickListener {
    final UILoginScreen screen;
    final Dialog dialog;

    DismissErrorDialogOnCancel(UILoginScreen uILoginScreen, Dialog dialog) {
        screen = uILoginScreen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
