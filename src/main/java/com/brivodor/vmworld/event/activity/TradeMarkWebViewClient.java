package com.brivodor.vmworld.event.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

/**
 * Hides the trademark screen's loading container once the web view reports that a page has
 * finished.
 */
final class TradeMarkWebViewClient extends WebViewClient {
    final UITradeMarkAndCopyRight tradeMarkScreen;

    TradeMarkWebViewClient(final UITradeMarkAndCopyRight tradeMarkScreen) {
        super();
        this.tradeMarkScreen = tradeMarkScreen;
    }

    public final void onPageFinished(final WebView webView, final String s) {
        this.tradeMarkScreen.loadingContainer.setVisibility(View.GONE);
    }
}
