/*
 * Finishes the Twitter OAuth flow of TwitterLoginActivity with its static twitter client and
 * request token, ending the activity with result 1111 on success or 2222 when any step throws.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import twitter4j.User;
import twitter4j.auth.AccessToken;

/**
 * Swaps the request token and verifier for an access token, then saves the token and the user's
 * profile to BRIVODOR_VMWORLD_APP_PREF.
 */
final class OAuthCallbackRunnable implements Runnable {

	final TwitterLoginActivity activity;
	final Uri callbackUri;

	OAuthCallbackRunnable(TwitterLoginActivity activity, Uri uri) {
		super();
		this.activity = activity;
		callbackUri = uri;
	}

	@Override
	public final void run() {
		// A callback without oauth_verifier yields null, and getOAuthAccessToken receives it as
		// is.
		String oauthVerifier = callbackUri.getQueryParameter("oauth_verifier");
		try {
			AccessToken accessToken = TwitterLoginActivity.twitter.getOAuthAccessToken(TwitterLoginActivity.requestToken,
					oauthVerifier);
			SharedPreferences.Editor tokenEditor = activity.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF",
					Context.MODE_PRIVATE).edit();
			tokenEditor.putString("demo_oauth_token", accessToken.getToken());
			tokenEditor.putString("demo_oauth_token_secret", accessToken.getTokenSecret());
			// The token pair is committed before showUser runs, so a failed profile lookup still
			// leaves the token saved while the catch replaces the result 1111 with 2222.
			tokenEditor.commit();
			activity.setResult(1111);
			long userId = accessToken.getUserId();
			User user = TwitterLoginActivity.twitter.showUser(userId);
			// Each profile value goes through its own editor and synchronous commit on the
			// application context's copy of the same preferences file.
			SharedPreferences.Editor userIdEditor = activity.getApplicationContext()
					.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).edit();
			userIdEditor.putLong("logged_in_user_id", accessToken.getUserId());
			userIdEditor.commit();
			SharedPreferences.Editor nameEditor = activity.getApplicationContext()
					.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).edit();
			nameEditor.putString("logged_in_user_name", user.getName());
			nameEditor.commit();
			SharedPreferences.Editor screenNameEditor = activity.getApplicationContext()
					.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).edit();
			screenNameEditor.putString("logged_in_user_handler", user.getScreenName());
			screenNameEditor.commit();
			SharedPreferences.Editor imageEditor = activity.getApplicationContext()
					.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).edit();
			imageEditor.putString("logged_in_user_image", user.getProfileImageURL());
			imageEditor.commit();

		} catch (Exception e) {
			activity.setResult(2222);
		}
		// Reached on both paths, after the result code is final.
		activity.finish();
	}

}
