/*
 * Builds a SocialItem from one Twitter status JSON object, parsing the numeric id, counts and
 * flags, author fields, and from entities the first media URL and the first linked URL when it
 * points to YouTube or Vine.
 */
package com.brivodor.vmworld.event.model;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Tweet extends SocialItem implements Serializable {

	public int retweetCount;
	public int favoriteCount;
	public boolean retweeted, favorited;
	public String expandedUrl, mediaUrl, searchTag;
	public long id;

	public Tweet(JSONObject statusObject, String searchTag) {
		this.searchTag = searchTag;

		// Parsed from id_str, the string form; a missing id_str gives an empty string and
		// parseLong throws NumberFormatException.
		id = Long.parseLong(statusObject.optString("id_str"));
		createdTime = statusObject.optString("created_at");
		favoriteCount = statusObject.optInt("favorite_count");
		retweetCount = statusObject.optInt("retweet_count");
		retweeted = statusObject.optBoolean("retweeted", false);
		favorited = statusObject.optBoolean("favorited", false);

		text = statusObject.optString("text");

		if (statusObject.has("user")) {
			JSONObject user = statusObject.optJSONObject("user");
			username = user.optString("screen_name");
			fullName = user.optString("name");
			userId = user.optString("id");
			profilePictureUrl = user.optString("profile_image_url_https");
			// link joins the screen name and id into a status permalink, so it stays null when
			// there is no user object.
			link = "https://twitter.com/" + username + "/status/" + id;
		}

		if (statusObject.has("entities")) {
			JSONObject entities = statusObject.optJSONObject("entities");

			if (entities.has("media")) {
				JSONArray media = entities.optJSONArray("media");
				if (media != null) {
					if (media.length() > 0) {
						// Only the first media entry and the first URL entry are used; later
						// entries are ignored.
						JSONObject mediaObject = media.optJSONObject(0);
						mediaUrl = mediaObject.optString("media_url");
					}
				}
			}

			if (entities.has("urls")) {
				JSONArray urls = entities.optJSONArray("urls");
				if (urls != null) {
					if (urls.length() > 0) {
						JSONObject urlObject = urls.optJSONObject(0);
						String url = urlObject.optString("expanded_url");
						// expandedUrl keeps the first expanded URL only when it contains youtu.be,
						// youtube.com or vine; otherwise it is set to null.
						if (url.contains("youtu.be") || url.contains("youtube.com") || url.contains("vine"))
							expandedUrl = url;

						else
							expandedUrl = null;
					}
				}
			}
		}
	}
}
