/*
 * OK-button handler for JavaScript confirm dialogs; confirming the held JsResult makes the page's
 * confirm() call return true, while JsConfirmCancelListener resolves the same result on cancel.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsConfirmOkListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient client;

    final JsResult result;

    JsConfirmOkListener(JsDialogChromeClient client2, JsResult jsResult) {
        this.client = client2;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
