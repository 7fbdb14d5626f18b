package com.brivodor.vmworld.event.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

/**
 * Hides the terms screen's loading view once the web view finishes loading a page.
 */
final class TermsWebViewClient extends WebViewClient {
    final UITermsAndConditionScreen termsScreen;

    TermsWebViewClient(final UITermsAndConditionScreen termsScreen) {
        super();
        this.termsScreen = termsScreen;
    }

    public final void onPageFinished(final WebView webView, final String s) {
        // The view is hidden after every finished page, including redirects and later navigations.
        this.termsScreen.loadingView.setVisibility(View.GONE);
    }
}
