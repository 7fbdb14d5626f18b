/*
 * OK-button handler for JavaScript alert dialogs built by JsDialogChromeClient; confirming the
 * held JsResult lets the waiting page script continue.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;
import android.webkit.JsResult;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
    final JsDialogChromeClient client;
    /**
     * The page's pending alert result, resolved once when the button is pressed.
     */
    final JsResult result;

    JsAlertOkListener(JsDialogChromeClient client2, JsResult result2) {
        this.client = client2;
        this.result = result2;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.result.confirm();
    }
}
