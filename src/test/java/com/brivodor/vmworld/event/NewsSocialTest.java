/*
 * Checks news, the social feed and Twitter actions by driving the app from launch, with AppRunner
 * serving the backend and a Twitter service from a data file. Each test builds its own AppRunner
 * and may write a Twitter token into the app's preferences before launching. It then opens a menu
 * entry and asserts on the screen, the dialog, the latest toast, or the tweets app.twitter holds.
 * tweets() is read newest first, so index 0 is the last post.
 */
package com.brivodor.vmworld.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.activity.UIImagePreview;
import com.brivodor.vmworld.event.activity.UISessionDayDetail;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * News, the social feed and what the app posts to Twitter, from the start against the backend and Twitter stand-ins.
 * A tall screen shows the whole left menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class NewsSocialTest {

	/** One news item; feed hashtag #ExampleConf; tweets by janedoe, then exampleconf (with a picture); janedoe's token granted. */
	private static final File DATA = new File("stubs/example-data.json");
	/**
	 * This is the text of exampleconf's tweet, the newest in the data file, which the options
	 * tests retweet and reply to.
	 */
	private static final String DOORS = "Doors open at 7:30 on Monday #ExampleConf";
	/** The feed's share text: the feed hashtags and its tweet text. */
	private static final String FEED_TWEET = "#ExampleConf At #ExampleConf";

	private AppRunner app;

	@After
	public void stop() {
		app.stop();
	}

	/**
	 * The app keeps its Twitter token in this preferences file, and the tests read it to check
	 * sign-in and logout.
	 */
	private static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("BRIVODOR_VMWORLD_APP_PREF", Context.MODE_PRIVATE);
	}

	/** The Twitter token the sign-in stores, for the account the data file grants one. */
	private static void signedInToTwitter() {
		// commit() writes synchronously, so the token is in place before launch reads it.
		preferences().edit().putString("demo_oauth_token", "1-janedoe").putString("demo_oauth_token_secret", "janedoe-secret").commit();
	}

	private void open(String menuItem) throws Exception {
		app.launch();
		app.tap("Menu");
		app.tap(menuItem);
	}

	private JSONObject newestTweet() {
		return app.twitter.tweets().get(0);
	}

	@Test
	public void newsItemOpensAndItsShareFillsTheComposer() throws Exception {
		app = new AppRunner(DATA);
		signedInToTwitter();
		open("News");
		app.tap("Registration is open");
		assertTrue(app.current() instanceof UINewsDetails);
		assertTrue(app.texts().toString(), app.texts().contains("Sign up early to get your badge."));
		app.tap("Share");
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("#ExampleConf"));
	}

	@Test
	public void socialFeedPagesAsItScrollsAndOpensAPictureLarge() throws Exception {
		JSONObject data = new JSONObject(new String(Files.readAllBytes(DATA.toPath()), StandardCharsets.UTF_8));
		JSONArray tweets = data.getJSONObject("twitter").getJSONArray("tweets");
		// Index 1 is exampleconf's tweet. Its media is replaced with a local PNG path, and the
		// preview's url extra must end with that path.
		tweets.getJSONObject(1).put("media", new JSONArray().put(new File("stubs/media/stage.png").getAbsolutePath()));
		// 25 newer tweets: the first page holds 20, the second the other 7.
		for (int i = 1; i <= 25; i++) {
			tweets.put(new JSONObject().put("user", "exampleconf").put("text", "Update " + i + " #ExampleConf"));
		}
		// AppRunner takes a File, so the edited data is written out. The feed then holds 27
		// tweets, and the doors tweet, the 26th newest, falls on the second page.
		File file = new File("target/feed-data.json");
		Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
		app = new AppRunner(file);
		open("Social");
		assertTrue(app.texts().toString(), app.texts().contains("Update 25 #ExampleConf"));
		// Scrolling to the end twice brings the second page into the list before the test looks
		// for the doors tweet.
		app.scrollToEnd();
		app.scrollToEnd();
		assertTrue(app.texts().toString(), app.texts().contains(DOORS));
		app.tap("Picture");
		assertTrue(app.current() instanceof UIImagePreview);
		assertTrue(app.current().getIntent().getStringExtra("url").endsWith("/media/stage.png"));
	}

	@Test
	public void newTweetSignsInToTwitterFirstThenSends() throws Exception {
		app = new AppRunner(DATA);
		open("Social");
		// No token is stored, so New Tweet starts the sign-in, and browse() lets it run. The app
		// comes back to MainActivity with the composer open, and the tweet goes out as janedoe.
		app.tap("New Tweet");
		app.browse();
		assertTrue(app.current() instanceof MainActivity);
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains(FEED_TWEET));
		app.tapInDialog("Tweet");
		assertEquals(FEED_TWEET, newestTweet().getString("text"));
		assertEquals("janedoe", newestTweet().getJSONObject("user").getString("screen_name"));
	}

	@Test
	public void sessionShareSignsInFirstThenFillsTheComposer() throws Exception {
		app = new AppRunner(DATA);
		open("Sessions");
		app.tap("Cloud Foundations");
		// Without a token, the session's share also signs in first. It then opens the composer on
		// the session screen with the session's share text.
		app.tap("\uf099");
		app.browse();
		assertTrue(app.current() instanceof UISessionDayDetail);
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains("Attending #ExampleConf"));
	}

	@Test
	public void retweetReplyAndFavouriteFromATweetsOptions() throws Exception {
		app = new AppRunner(DATA);
		signedInToTwitter();
		open("Social");
		// This is the newest tweet's id before anything is posted, the doors tweet, which the
		// reply must point to.
		long doors = newestTweet().getLong("id");
		app.tap("More");
		app.tapInDialog("Retweet");
		app.tapInDialog("Retweet");
		assertEquals("RT @exampleconf: " + DOORS, newestTweet().getString("text"));
		app.tap("More");
		app.tapInDialog("Reply");
		// The reply dialog starts with the author's mention, so the posted text is the mention
		// followed by what was typed.
		app.typeInDialog("see you there");
		app.tapInDialog("Reply");
		assertEquals("@exampleconf see you there", newestTweet().getString("text"));
		assertEquals(doors, newestTweet().getLong("in_reply_to_status_id"));
		app.tap("More");
		app.tapInDialog("Favorite");
		// After the retweet and the reply, the doors tweet has moved from index 0 to index 2, so
		// its favorite count is read there.
		assertEquals(1, app.twitter.tweets().get(2).getInt("favorite_count"));
	}

	@Test
	public void selfieIsPostedWithTheTweet() throws Exception {
		app = new AppRunner(DATA);
		signedInToTwitter();
		open("Social");
		app.tap("Take Selfie");
		// OK accepts the picture. The composer then posts it with the feed text, which gives one
		// media entity.
		app.tap("OK");
		assertTrue(app.dialogTexts().toString(), app.dialogTexts().contains(FEED_TWEET));
		app.tapInDialog("Tweet");
		assertEquals(FEED_TWEET, newestTweet().getString("text"));
		assertEquals(1, newestTweet().getJSONObject("entities").getJSONArray("media").length());
	}

	@Test
	public void twitterLogoutInSettingsClearsTheToken() throws Exception {
		app = new AppRunner(DATA);
		signedInToTwitter();
		app.launch();
		app.tap("Menu");
		app.tap("\uf013");
		app.tap("Log out from Twitter");
		app.tapInDialog("Yes");
		// Logout must remove the stored token, and the settings list must drop its logout entry.
		assertNull(preferences().getString("demo_oauth_token", null));
		assertFalse(app.texts().toString(), app.texts().contains("Log out from Twitter"));
	}

	@Test
	public void retweetingTwiceSaysTheTweetCannotBeRetweeted() throws Exception {
		app = new AppRunner(DATA);
		signedInToTwitter();
		open("Social");
		for (int i = 0; i < 2; i++) {
			app.tap("More");
			app.tapInDialog("Retweet");
			app.tapInDialog("Retweet");
		}
		assertEquals("This tweet cannot be retweeted.", ShadowToast.getTextOfLatestToast());
		// There are three tweets: the two from the data file plus the first retweet. The second
		// attempt posts nothing and shows the toast instead.
		assertEquals(3, app.twitter.tweets().size());
	}

	@Test
	public void replyOfTheMentionAloneIsRefused() throws Exception {
		app = new AppRunner(DATA);
		signedInToTwitter();
		open("Social");
		app.tap("More");
		app.tapInDialog("Reply");
		// Sending at once leaves only the prefilled mention, which counts as blank. Nothing is
		// posted, so the count stays at the data file's two.
		app.tapInDialog("Reply");
		assertEquals("Reply cannot be blank.", ShadowToast.getTextOfLatestToast());
		assertEquals(2, app.twitter.tweets().size());
	}

	@Test
	public void signInLeftWithoutATokenResumesNothing() throws Exception {
		app = new AppRunner(DATA);
		open("Social");
		app.tap("New Tweet");
		// Leaving the sign-in with Back must return to MainActivity with no composer open and no
		// token stored.
		app.tap("Back");
		assertTrue(app.current() instanceof MainActivity);
		assertNull(app.dialog());
		assertFalse(preferences().contains("demo_oauth_token"));
	}
}
