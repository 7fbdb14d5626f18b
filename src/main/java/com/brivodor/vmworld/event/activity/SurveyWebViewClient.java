package com.brivodor.vmworld.event.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.View;

/**
 * Loads survey pages with the screen's headers and closes the survey when it ends.
 */
final class SurveyWebViewClient extends WebViewClient {
    final UIWebViewForSurvey surveyScreen;

    SurveyWebViewClient(final UIWebViewForSurvey surveyScreen) {
        this.surveyScreen = surveyScreen;
    }

    /**
     * Null URLs are ignored and return false; other pages except the thank-you page are loaded
     * here with the screen's headers and return true.
     */
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        if (s != null) {
            // The survey closes once its thank-you page is reached
            if (!s.contains("/thankyou.ww")) {
                webView.loadUrl(s, this.surveyScreen.extraHeaders);
                return true;
            } else {
                // The loader is hidden before finishing so it does not stay visible on the way
                // out.
                this.surveyScreen.surveyLoading.setVisibility(View.GONE);
                this.surveyScreen.finish();
            }
        }
        return false;
    }

    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        this.surveyScreen.surveyLoading.setVisibility(View.GONE);
    }

    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
        // The loader is shown at each page start and hidden again in onPageFinished.
        this.surveyScreen.surveyLoading.setVisibility(View.VISIBLE);
    }
}
