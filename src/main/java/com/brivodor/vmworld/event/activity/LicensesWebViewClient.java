package com.brivodor.vmworld.event.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

/**
 * Hides the open source licenses screen's loading container when a page finishes.
 */
final class LicensesWebViewClient extends WebViewClient {
    final UIOpenSourceLicensesScreen licensesScreen;

    LicensesWebViewClient(final UIOpenSourceLicensesScreen licensesScreen) {
        super();
        this.licensesScreen = licensesScreen;
    }

    public final void onPageFinished(final WebView webView, final String s) {
        this.licensesScreen.loadingContainer.setVisibility(View.GONE);
    }
}
