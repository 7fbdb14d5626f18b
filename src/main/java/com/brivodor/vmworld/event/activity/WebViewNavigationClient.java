package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Decides where links from the web screen open, and sets the title once a page finishes.
 */
final class WebViewNavigationClient extends WebViewClient {
    final UIWebView webScreen;

    WebViewNavigationClient(final UIWebView webScreen) {
        this.webScreen = webScreen;
    }

    public final boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
        boolean b = true;
        // A null URL or any URL starting with "http", which includes https, is loaded here with
        // the screen's extra headers.
        if (s == null || s.startsWith("http")) {
            b = true;
            webView.loadUrl(s, this.webScreen.extraHeaders);
        } else {
            // Non-http links are handed to another app
            try {
                final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
                // If no app can open the link, the exception is logged; true is still returned, so
                // the web view does not load it.
                this.webScreen.context.startActivity(Intent.createChooser(intent, "Choose App"));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return b;
    }

    public final void onPageFinished(final WebView webView, final String s) {
        super.onPageFinished(webView, s);
        // Shows the page title in upper case plus two trailing spaces, only when showTitle is set
        // and the title contains no "http"; a null title is skipped.
        final String title = this.webScreen.webView.getTitle();
        if (this.webScreen.showTitle && title != null && !title.contains("http")) {
            this.webScreen.titleText.setText(title.toUpperCase() + "  ");
        }
    }

    public final void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
        super.onPageStarted(webView, s, bitmap);
    }
}
