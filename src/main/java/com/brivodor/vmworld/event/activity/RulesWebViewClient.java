/*
 * Web client for the rules screen whose one job is hiding the loading overlay.
 */
package com.brivodor.vmworld.event.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

/**
 * Hides the rules screen's loading container when a page finishes.
 */
final class RulesWebViewClient extends WebViewClient {
    final UIRulesScreen rulesScreen;

    RulesWebViewClient(final UIRulesScreen rulesScreen) {
        super();
        this.rulesScreen = rulesScreen;
    }

    /**
     * Runs for every finished page; after the first one, hiding it again changes nothing.
     */
    public final void onPageFinished(final WebView webView, final String s) {
        this.rulesScreen.loadingContainer.setVisibility(View.GONE);
    }
}
