/*
 * Closes the web screen on any tap on the view it is attached to.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class WebViewBackClickListener implements View.OnClickListener {
    final UIWebView webScreen;

    WebViewBackClickListener(final UIWebView webScreen) {
        this.webScreen = webScreen;
    }

    public final void onClick(final View view) {
        this.webScreen.finish();
    }
}
