/*
 * Cancel-button handler for JavaScript confirm dialogs built by JsDialogChromeClient; cancelling
 * the held JsResult makes the page's confirm() call return false.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient client;
    final JsResult result;

    JsConfirmCancelListener(JsDialogChromeClient client2, JsResult result2) {
        this.client = client2;
        this.result = result2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}
