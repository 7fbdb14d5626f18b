package com.brivodor.vmworld.event.twitter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.fragment.PhotoFeedFragment;
import com.brivodor.vmworld.event.model.Tweet;
import com.brivodor.vmworld.event.sync.TwitterClientFactory;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import twitter4j.Query;
import twitter4j.QueryResult;
import twitter4j.Twitter;
import twitter4j.TwitterFactory;
import twitter4j.auth.OAuth2Authorization;

/**
 * Loads one page of tweets for the feed hashtags of app_config (all_feeds_hashTags) into the
 * PhotoFeedFragment. offset is the number of tweets already listed: 0 loads the first page, which
 * replaces the list; any other offset loads the page after it, which is appended.
 */
public class TweetLoadTask extends AsyncTask<Void, Void, ArrayList<Object>> {

	private static final int PAGE_SIZE = 20;

	private final Context context;
	private final PhotoFeedFragment fragment;
	public int offset;

	public TweetLoadTask(Context context, PhotoFeedFragment fragment) {
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	protected ArrayList<Object> doInBackground(Void... params) {
		try {
			// "#a #b" (or "#a,#b") is searched as "#a OR #b".
			String searchTag = TextUtils.join(" OR ", QueryOrm.getInstance(context).getAllFeedsHashTags().trim().split("[\\s,]+"));
			Twitter twitter = TwitterClientFactory.createClient(context);
			if (!AppPreferences.hasDemoOAuthToken(context)) {
				// Not signed in to Twitter: the feed is read with an application-only token.
				twitter = new TwitterFactory(twitter.getConfiguration()).getInstance(new OAuth2Authorization(twitter.getConfiguration()));
				twitter.getOAuth2Token();
			}
			ArrayList<Object> tweets = new ArrayList<Object>();
			Query query = new Query(searchTag);
			query.setCount(PAGE_SIZE);
			int skipped = 0;
			// Search has no offset: its pages are followed until the listed tweets are skipped
			// and one page is filled, or no page is left.
			while (query != null && tweets.size() < PAGE_SIZE) {
				QueryResult result = twitter.search(query);
				for (twitter4j.Status status : result.getTweets()) {
					if (skipped < offset) {
						skipped++;
					} else if (tweets.size() < PAGE_SIZE) {
						tweets.add(new Tweet(toJson(status), searchTag));
					}
				}
				query = result.nextQuery();
			}
			return tweets;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(ArrayList<Object> tweets) {
		fragment.onResultsLoaded(tweets, offset > 0);
	}

	/**
	 * The status in the JSON form of the Twitter API that the Tweet model reads.
	 */
	private static JSONObject toJson(twitter4j.Status status) throws JSONException {
		SimpleDateFormat twitterDate = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
		twitterDate.setTimeZone(TimeZone.getTimeZone("UTC"));
		JSONObject user = new JSONObject();
		user.put("screen_name", status.getUser().getScreenName());
		user.put("name", status.getUser().getName());
		user.put("id", String.valueOf(status.getUser().getId()));
		user.put("profile_image_url_https", status.getUser().getProfileImageURLHttps());
		JSONObject entities = new JSONObject();
		if (status.getMediaEntities().length > 0) {
			entities.put("media", new JSONArray().put(new JSONObject().put("media_url", status.getMediaEntities()[0].getMediaURL())));
		}
		if (status.getURLEntities().length > 0) {
			entities.put("urls", new JSONArray().put(new JSONObject().put("expanded_url", status.getURLEntities()[0].getExpandedURL())));
		}
		JSONObject json = new JSONObject();
		json.put("id_str", String.valueOf(status.getId()));
		json.put("created_at", twitterDate.format(status.getCreatedAt()));
		json.put("favorite_count", status.getFavoriteCount());
		json.put("retweet_count", status.getRetweetCount());
		json.put("retweeted", status.isRetweeted());
		json.put("favorited", status.isFavorited());
		json.put("text", status.getText());
		json.put("user", user);
		json.put("entities", entities);
		return json;
	}
}
