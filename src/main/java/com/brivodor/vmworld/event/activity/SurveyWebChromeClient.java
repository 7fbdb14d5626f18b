package com.brivodor.vmworld.event.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.view.View;

/**
 * Shows the survey screen's loading indicator while a page loads, based on the web view's
 * progress.
 */
final class SurveyWebChromeClient extends WebChromeClient {
    final UIWebViewForSurvey surveyScreen;

    SurveyWebChromeClient(final UIWebViewForSurvey surveyScreen) {
        this.surveyScreen = surveyScreen;
    }

    public final boolean onJsAlert(final WebView webView, final String s, final String s2, final JsResult jsResult) {
        // JavaScript alerts get the default WebChromeClient handling.
        return super.onJsAlert(webView, s, s2, jsResult);
    }

    public final void onProgressChanged(final WebView webView, final int n) {
        super.onProgressChanged(webView, n);
        // Only the end values act: 0 shows the indicator and 100 hides it, and progress in between
        // leaves it as it is.
        if (n == 0) {
            this.surveyScreen.surveyLoading.setVisibility(View.VISIBLE);
        } else if (n == 100) {
            this.surveyScreen.surveyLoading.setVisibility(View.GONE);
        }
    }
}
