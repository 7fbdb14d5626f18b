package com.brivodor.vmworld.event.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.sync.TwitterClientFactory;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import twitter4j.Twitter;
import twitter4j.auth.RequestToken;

/**
 * Twitter sign-in in a web view. RequestTokenRunnable gets the request token, LoadAuthPageRunnable
 * opens the authorization page, and OAuthCallbackRunnable swaps the callback's verifier for the
 * access token, saves it and sets result 1111 (2222 on failure). It is started with the extras
 * postMessage, imageUrl, ActionType, position and isFromDialog; when it closes with a token saved,
 * TWITTER_AUTHENTICATION_DONE_BROADCAST hands those extras back so the waiting screen resumes.
 */
public class TwitterLoginActivity extends com.actionbarsherlock.app.SherlockFragmentActivity {

	static Twitter twitter;
	static RequestToken requestToken;

	ProgressDialog progressDialog;
	WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View actionBarView = getLayoutInflater().inflate(R.layout.view_action_bar, null);
		getSupportActionBar().setCustomView(actionBarView);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		setContentView(R.layout.brivodor_twitter_login_activity);

		actionBarView.findViewById(R.id.left_menu_btn).setVisibility(View.GONE);
		actionBarView.findViewById(R.id.right_menu_btn).setVisibility(View.GONE);
		actionBarView.findViewById(R.id.bottomImageView).setVisibility(View.GONE);
		View backButton = actionBarView.findViewById(R.id.back_btn);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(new TwitterLoginCloseListener(this));
		TextView titleText = (TextView) actionBarView.findViewById(R.id.titleTextView);
		titleText.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/ProximaNova-Regular.otf"));
		titleText.setText(getString(R.string.brivodor_twitter_login));

		webView = (WebView) findViewById(R.id.twitter_login_web_view);
		webView.setWebViewClient(new TwitterLoginWebViewClient(this));
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.please_wait));
		progressDialog.setOnCancelListener(new TwitterLoginCancelListener(this));
		progressDialog.show();

		twitter = TwitterClientFactory.createClient(this);
		new Thread(new RequestTokenRunnable(this)).start();
	}

	/**
	 * The web view reached the callback URL: the token exchange runs off the main thread.
	 */
	void handleOAuthCallback(Uri uri) {
		new Thread(new OAuthCallbackRunnable(this, uri)).start();
	}

	/**
	 * The progress dialog was cancelled: the page stops loading and no token is saved.
	 */
	void cancelLogin() {
		webView.stopLoading();
		setResult(2222);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AppUtilities.handleSplashState(this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppUtilities.handleSplashState(this, false);
	}

	@Override
	protected void onDestroy() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Sent once the screen has closed, so the screen that asked for the sign-in is in front
		// again when its receiver shares or tweets.
		if (isFinishing() && AppPreferences.hasDemoOAuthToken(this)) {
			Intent doneIntent = new Intent("TWITTER_AUTHENTICATION_DONE_BROADCAST");
			if (getIntent().getExtras() != null) {
				doneIntent.putExtras(getIntent().getExtras());
			}
			sendBroadcast(doneIntent);
		}
		super.onDestroy();
	}
}
