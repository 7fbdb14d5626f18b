/*
 * Builds a SocialItem from one Facebook Graph post object, deriving a post permalink from its id,
 * author details and a square profile picture URL from the from object, and like and comment
 * totals from the sizes of the likes and comments data arrays.
 */
package com.brivodor.vmworld.event.model;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FacebookPost extends SocialItem {
	public String type, link2, picture, name, description, pageId;
	public int likeCount, commentCount;
	public String[] idParts;

	public FacebookPost(JSONObject postObject, String pageName) {
		pageId = pageName;

		text = postObject.optString("message");
		createdTime = postObject.optString("created_time");

		String postId = postObject.optString("id");
		// The id must hold two parts joined by an underscore, e.g. "123_456" gives idParts {"123",
		// "456"} and a link ending in 123/posts/456.
		idParts = postId.toString().split("_");

		link = "https://www.facebook.com/" + idParts[0] + "/posts/" + idParts[1];
		type = postObject.optString("type");
		picture = postObject.optString("picture");
		link2 = postObject.optString("link");
		name = postObject.optString("name");
		description = postObject.optString("description");

		if (postObject.has("from")) {
			JSONObject from = postObject.optJSONObject("from");
			userId = from.optString("id");
			username = from.optString("name");
			profilePictureUrl = "https://graph.facebook.com/" + userId + "/picture?type=square";
		}

		// Counts are the lengths of the data arrays; when the key is absent the int field keeps
		// its default of 0.
		if (postObject.has("likes")) {
			JSONObject o = postObject.optJSONObject("likes");
			JSONArray array = o.optJSONArray("data");
			likeCount = array.length();
		}

		if (postObject.has("comments")) {
			JSONObject o = postObject.optJSONObject("comments");
			JSONArray array = o.optJSONArray("data");
			commentCount = array.length();
		}
	}
}
