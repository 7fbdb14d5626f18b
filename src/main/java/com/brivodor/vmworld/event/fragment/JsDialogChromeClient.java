/*
 * Shows a page's JavaScript alert and confirm calls as native dialogs, handing each JsResult to a
 * button listener that resolves it.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class JsDialogChromeClient extends WebChromeClient {
    final WebFragment fragment;

    JsDialogChromeClient(WebFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The dialog cannot be cancelled, so back or outside taps cannot close it without
        // resolving the result, which would leave the script waiting.
        new AlertDialog.Builder(view.getContext()).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, new JsAlertOkListener(this, result)).show();
        // True tells WebView that the app shows the dialog itself in place of the default one.
        return true;
    }

    @Override
    public final boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        new AlertDialog.Builder(view.getContext()).setMessage(message).setCancelable(false).setPositiveButton(android.R.string.ok, new JsConfirmOkListener(this, result)).setNegativeButton(android.R.string.cancel, new JsConfirmCancelListener(this, result)).show();
        return true;
    }
}
