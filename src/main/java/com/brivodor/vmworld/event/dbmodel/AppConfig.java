/*
 * Flattens the event-wide configuration JSON into a single app_config row keyed by uid. The
 * constructor walks the nested explore, menu, social (all_feeds and twitter), game and optional
 * forget_group objects in that order, copying leaf values into flat columns. Sponsor ordering rows
 * point at this row through parent_config_ref and are reached lazily through sponsor_config.
 * Parsing stops at the first exception: fields assigned before it keep their values, and later
 * ones keep Java defaults.
 */
package com.brivodor.vmworld.event.dbmodel;

import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "app_config")
public class AppConfig {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String event_name;

    @DatabaseField
    public boolean explore_show_banner;

    @DatabaseField
    public boolean explore_show_sessions;

    @DatabaseField
    public String explore_banner_details;

    @DatabaseField
    public boolean explore_show_leaderBoard;

    @DatabaseField
    public boolean explore_show_sponsors;

    @DatabaseField
    public boolean explore_show_tracks;

    @DatabaseField
    public boolean explore_show_recommended_sessions;

    @DatabaseField
    public boolean explore_show_enable_analytics;

    @DatabaseField
    public String right_menu;

    @DatabaseField
    public String left_menu;

    @DatabaseField
    public String all_feeds_url;

    @DatabaseField
    public String all_feeds_hashTags;

    @DatabaseField
    public String all_feeds_tweets_text;

    @DatabaseField
    public String all_feeds_email_subject;

    @DatabaseField
    public String all_feeds_selfie_hashtags;

    @DatabaseField
    public String all_feeds_photo_hash_tags;

    @DatabaseField
    public String session_tweet_text;

    @DatabaseField
    public String speaker_tweet_text;

    @DatabaseField
    public String exhibitor_tweet_text;

    @DatabaseField
    public String social_twitter_hashtags;

    @DatabaseField
    public String game_name;

    /**
     * Holds the sync time after it has passed through AppUtilities.convertToUtcTimestamp, or null
     * when the JSON gave no usable value.
     */
    @DatabaseField
    public String last_syn_delta_time;

    @DatabaseField
    public String forget_username;

    @DatabaseField
    public String forget_password;

    /**
     * The collection is lazy, so its rows are fetched only when it is iterated. On objects made by
     * these constructors it is null; ORMLite fills it when the row is read through a DAO.
     */
    @ForeignCollectionField(eager = false)
    public ForeignCollection<AppConfigSponsorsOrderModel> sponsor_config;


    public AppConfig() {

    }

    public AppConfig(JSONObject object) {
        try {
            this._id = object.optString("uid");
            this.event_name = object.optString("event_name");

            // optJSONObject returns null when explore is missing or is not an object. The
            // getBoolean call below then throws a NullPointerException, which the generic catch
            // absorbs, so no explore flag and no later field gets set.
            JSONObject jsonObjectExplore = object.optJSONObject("explore");
            // getBoolean throws JSONException when the key is absent or not boolean-like, and that
            // also ends parsing of everything below.
            this.explore_show_banner = jsonObjectExplore.getBoolean("show_banner");
            this.explore_show_sessions = jsonObjectExplore.getBoolean("show_sessions");
            JSONArray jsonArrayBanner = jsonObjectExplore.optJSONArray("banner_details");
            // Only the first banner entry is kept, as text. optString(0) gives an empty string for
            // an empty array, so [] stores "".
            this.explore_banner_details = jsonArrayBanner.optString(0);
            this.explore_show_leaderBoard = jsonObjectExplore.getBoolean("show_leaderboard");
            this.explore_show_sponsors = jsonObjectExplore.getBoolean("show_sponsors");
            this.explore_show_tracks = jsonObjectExplore.getBoolean("show_tracks");
            this.explore_show_recommended_sessions = jsonObjectExplore.getBoolean("show_recommended_sessions");
            this.explore_show_enable_analytics = jsonObjectExplore.getBoolean("enable_analytics");

            JSONObject jsonObjectMenu = object.optJSONObject("menu");
            JSONArray jsonArrayRightMenu = jsonObjectMenu.optJSONArray("right_menu");
            // As with the banner, only element 0 of each menu array is stored.
            this.right_menu = jsonArrayRightMenu.optString(0);

            JSONArray jsonArrayLeftMenu = jsonObjectMenu.optJSONArray("left_menu");
            this.left_menu = jsonArrayLeftMenu.optString(0);

            JSONObject jsonObjectSocial = object.optJSONObject("social");
            JSONObject jsonObjectAllFeeds = jsonObjectSocial.optJSONObject("all_feeds");
            this.all_feeds_url = jsonObjectAllFeeds.optString("url");
            this.all_feeds_hashTags = jsonObjectAllFeeds.optString("hashtags");
            this.all_feeds_tweets_text = jsonObjectAllFeeds.optString("tweet_text");
            this.all_feeds_email_subject = jsonObjectAllFeeds.optString("email_subject");
            this.all_feeds_selfie_hashtags = jsonObjectAllFeeds.optString("selfie_hashtags");
            this.all_feeds_photo_hash_tags = jsonObjectAllFeeds.optString("photo_hashtags");

            JSONObject jsonObjectSocialTwitter = jsonObjectSocial.optJSONObject("twitter");
            this.session_tweet_text = jsonObjectSocialTwitter.optString("session_tweet_text");
            this.speaker_tweet_text = jsonObjectSocialTwitter.optString("speaker_tweet_text");
            this.exhibitor_tweet_text = jsonObjectSocialTwitter.optString("exhibitor_tweet_text");
            this.social_twitter_hashtags = jsonObjectSocialTwitter.optString("hashtags");

            JSONObject jsonObjectGame = object.optJSONObject("game");
            // getString throws when game has no name, which skips the sync-time and forget_group
            // parsing below.
            this.game_name = jsonObjectGame.getString("name");
            // Skips an empty value and the text "null", which optString yields for a JSON null. In
            // both cases last_syn_delta_time stays null instead of going through the timestamp
            // conversion.
            if (object.optString("last_synced_delta_time") != null && object.optString("last_synced_delta_time").length() > 0
                    && !object.optString("last_synced_delta_time").equalsIgnoreCase("null")) {
                this.last_syn_delta_time = AppUtilities.convertToUtcTimestamp(object.optString("last_synced_delta_time").trim());
            }

            // has() makes forget_group optional. A present value that is not an object still
            // yields null from optJSONObject, and the next line then throws.
            if (object.has("forget_group")) {
                JSONObject forgetGroupObject = object.optJSONObject("forget_group");
                this.forget_username = forgetGroupObject.optString("forget_username");
                this.forget_password = forgetGroupObject.optString("forget_password");
            }

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

}
