/*
 * First step of the Twitter login: fetches a request token for the app's callback URL into
 * TwitterLoginActivity.requestToken, then posts either the page load or an error toast to the UI
 * thread.
 */
package com.brivodor.vmworld.event.activity;

final class RequestTokenRunnable implements Runnable {

	final TwitterLoginActivity activity;

	RequestTokenRunnable(TwitterLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			TwitterLoginActivity.requestToken = TwitterLoginActivity.twitter
					.getOAuthRequestToken("x-demo-twitter://demotwitterlogin");
		} catch (Exception e) {
			String msg = e.toString();
			activity.runOnUiThread(new ShowErrorRunnable(this, msg));
			return;
		}
		activity.runOnUiThread(new LoadAuthPageRunnable(this));
	}

}
