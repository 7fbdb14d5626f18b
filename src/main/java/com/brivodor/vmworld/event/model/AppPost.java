/*
 * Holds one app post read from a JSON object, copying each field by key with optString, so absent
 * keys become empty strings rather than null; published defaults to false when missing.
 */
package com.brivodor.vmworld.event.model;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppPost {
	public String appUserUid;
	public String contentText;
	public String createdAt;
	public boolean published;
	public JSONObject socialObject = null;
	public String socialType;
	public String socialUid;
	public String uid;
	public String updatedAt;
	public String username;
	public String version;

	public AppPost(JSONObject postData) {
		appUserUid = postData.optString("app_user_object_uid");
		contentText = postData.optString("content_text");
		createdAt = postData.optString("created_at");
		published = postData.optBoolean("published", false);
		// The social_object value is a JSON string parsed into its own object; if the key is
		// absent (optString gives an empty string) or the text is not valid JSON, the stack trace
		// is printed and socialObject stays null.
		String socialObjectString = postData.optString("social_object");

		try {
			socialObject = new JSONObject(socialObjectString);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		socialType = postData.optString("social_type");
		socialUid = postData.optString("social_uid");
		uid = postData.optString("uid");
		updatedAt = postData.optString("updated_at");
		username = postData.optString("username");
		version = postData.optString("_version");
	}
}
