/*
 * Posted to the UI thread by RequestTokenRunnable after it stores a request token; loads that
 * token's authorization URL into the web view with no-cache headers.
 */
package com.brivodor.vmworld.event.activity;

import java.util.HashMap;
import java.util.Map;

final class LoadAuthPageRunnable implements Runnable {

	final RequestTokenRunnable parent;

	LoadAuthPageRunnable(RequestTokenRunnable parent) {
		super();
		this.parent = parent;
	}

	@Override
	public final void run() {
		Map<String, String> headers = new HashMap<String, String>(2);
		headers.put("Pragma", "no-cache");
		headers.put("Cache-Control", "no-cache");
		parent.activity.webView.loadUrl(TwitterLoginActivity.requestToken.getAuthorizationURL(), headers);
	}

}
