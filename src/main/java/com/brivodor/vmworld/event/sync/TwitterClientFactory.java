/*
 * Builds a twitter4j client from fixed consumer credentials and the access token and token secret
 * kept in the app's private SharedPreferences file, and returns a new instance on each call.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Context;

import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public final class TwitterClientFactory {
	public static Twitter createClient(Context context) {
		ConfigurationBuilder	builder	= new ConfigurationBuilder();

		builder.setOAuthConsumerKey("YOUR_TWITTER_CONSUMER_KEY");
		builder.setOAuthConsumerSecret("YOUR_TWITTER_CONSUMER_SECRET");

		// When the preference keys are absent, null is passed as the token and token secret.
		builder.setOAuthAccessToken(context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).getString("demo_oauth_token", null));
		builder.setOAuthAccessTokenSecret(context.getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE).getString("demo_oauth_token_secret", null));

		Configuration		configuration	= builder.build();
		Twitter				twitter			= new TwitterFactory(configuration).getInstance();

		return twitter;
	}
}
