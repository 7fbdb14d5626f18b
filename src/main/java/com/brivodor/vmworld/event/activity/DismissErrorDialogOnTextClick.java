/*
 * Click handler set on the message text of the login error dialog. Tapping the text dismisses the
 * dialog, just as the cancel button does.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Dialog;
import android.view.View;

final class DismissErrorDialogOnTextClick implements View.OnClickListener {
    final UILoginScreen screen;
    final Dialog dialog;

    DismissErrorDialogOnTextClick(UILoginScreen uILoginScreen, Dialog dialog) {
        screen = uILoginScreen;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
