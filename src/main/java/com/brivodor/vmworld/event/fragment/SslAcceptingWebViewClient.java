/*
 * WebFragment's WebView client: link loading keeps the default behavior, and any certificate error
 * stops the load.
 */
package com.brivodor.vmworld.event.fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SslAcceptingWebViewClient extends WebViewClient {
    final WebFragment fragment;

    SslAcceptingWebViewClient(WebFragment fragment2) {
        this.fragment = fragment2;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Delegating to super leaves navigation to the WebView, so links open inside it.
        return super.shouldOverrideUrlLoading(view, url);
    }

    // Pages with invalid certificates are not loaded
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
