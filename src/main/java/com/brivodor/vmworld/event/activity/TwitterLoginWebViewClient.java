/*
 * Web view client for the Twitter login page: it shows the activity's progress dialog while each
 * page loads and intercepts the OAuth callback URL.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class TwitterLoginWebViewClient extends WebViewClient {

	final TwitterLoginActivity activity;

	TwitterLoginWebViewClient(TwitterLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(final WebView view, final String url) {
		boolean result = false;
		// Matches the callback URL anywhere in the string. A match is handed to the activity, and
		// returning true stops the web view from loading it, while other URLs load normally.
		if (url.contains("x-demo-twitter://demotwitterlogin")) {
			Uri uri = Uri.parse(url);
			activity.handleOAuthCallback(uri);
			result = true;
		}
		return result;
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		super.onPageFinished(view, url);
		if (activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
	}

	@Override
	public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		if (activity.progressDialog != null) {
			activity.progressDialog.show();
		}
	}

}
