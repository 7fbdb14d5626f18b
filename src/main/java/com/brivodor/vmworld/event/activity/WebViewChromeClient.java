package com.brivodor.vmworld.event.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

/**
 * Shows the web screen's progress bar while a page loads and hides it when loading completes.
 */
final class WebViewChromeClient extends WebChromeClient {
    final UIWebView webScreen;

    WebViewChromeClient(final UIWebView webScreen) {
        this.webScreen = webScreen;
    }

    public final boolean onJsAlert(final WebView webView, final String s, final String s2, final JsResult jsResult) {
        // JavaScript alerts get the default handling.
        return super.onJsAlert(webView, s, s2, jsResult);
    }

    public final void onProgressChanged(final WebView webView, final int n) {
        super.onProgressChanged(webView, n);
        // Progress 0 shows the bar and progress 100 hides it. Values in between do not change its
        // visibility.
        if (n == 0) {
            this.webScreen.progressBar.setVisibility(View.VISIBLE);
        } else if (n == 100) {
            this.webScreen.progressBar.setVisibility(View.GONE);
        }
    }
}
