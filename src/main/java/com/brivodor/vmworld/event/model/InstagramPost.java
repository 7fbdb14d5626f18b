/*
 * Fills a SocialItem from one Instagram media JSON object: author from user, text and time from
 * caption, image and video URLs by resolution, and comment and like counts. Each block runs only
 * when its key is present, so a missing section leaves its fields null and its counts at 0; tag is
 * stored exactly as passed.
 */
package com.brivodor.vmworld.event.model;

import org.json.JSONObject;

public final class InstagramPost extends SocialItem {

	public String type, standardResolutionUrl, thumbnailUrl, lowBandwidthVideoUrl, lowResolutionVideoUrl, standardResolutionVideoUrl, lowResolutionUrl, tag;
	public int likeCount = 0, commentCount = 0;

	public InstagramPost(JSONObject postObject, String tag) {
		this.tag = tag;

		if (postObject.has("user")) {
			JSONObject user = postObject.optJSONObject("user");
			profilePictureUrl = user.optString("profile_picture");
			username = user.optString("username");
			userId = user.optString("id");
			fullName = user.optString("full_name");
		}

		// Uses an optJSONObject null check rather than has(), so a caption key holding JSON null
		// or a non-object value is skipped.
		if (postObject.optJSONObject("caption") != null) {
			JSONObject caption = postObject.optJSONObject("caption");
			text = caption.optString("text");
			createdTime = caption.optString("created_time");
		}

		// Once images is present, the low, standard and thumbnail objects are read without null
		// checks, so each must exist; the same holds for the three video objects below.
		if (postObject.has("images")) {
			JSONObject images = postObject.optJSONObject("images");
			JSONObject lowResolution = images.optJSONObject("low_resolution");
			lowResolutionUrl = lowResolution.optString("url");

			JSONObject standardResolution = images.optJSONObject("standard_resolution");
			standardResolutionUrl = standardResolution.optString("url");
			JSONObject thumbnail = images.optJSONObject("thumbnail");
			thumbnailUrl = thumbnail.optString("url");
		}

		if (postObject.has("videos")) {
			JSONObject videos = postObject.optJSONObject("videos");
			JSONObject lowBandwidth = videos.optJSONObject("low_bandwidth");
			lowBandwidthVideoUrl = lowBandwidth.optString("url");

			JSONObject lowResolution = videos.optJSONObject("low_resolution");
			lowResolutionVideoUrl = lowResolution.optString("url");

			JSONObject standardResolution = videos.optJSONObject("standard_resolution");
			standardResolutionVideoUrl = standardResolution.optString("url");
		}

		// Counts come from each object's count field, defaulting to 0 when that field is missing.
		if (postObject.has("comments")) {
			JSONObject comments = postObject.optJSONObject("comments");
			commentCount = comments.optInt("count", 0);
		}

		if (postObject.has("likes")) {
			JSONObject likes = postObject.optJSONObject("likes");
			likeCount = likes.optInt("count", 0);
		}

		// link and type are read unconditionally; optString yields an empty string when either is
		// absent.
		link = postObject.optString("link");
		type = postObject.optString("type");
	}
}
