/*
 * Reads a user's fields from an answer, wrapped under "application_user" or bare, and settles the
 * session token: a non-empty token in the answer wins, otherwise the one passed in. The token is
 * then written into the user object, which userJson wraps.
 */
package com.vellator.built;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses an application user, given as {"application_user":{...}} or bare.
 */
final class UserProfileParser {

	/** Always in the {"application_user":{...}} form. */
	JSONObject userJson;
	String authToken;
	String userUid;
	String firstName;
	String lastName;
	String userName;
	String email;
	HashMap<String, Object> extraFields = new HashMap<String, Object>();
	String uid;
	Object avatar;
	String username;
	Object role;

	/**
	 * @param token the session token to keep when the answer carries none, or null
	 */
	UserProfileParser(JSONObject source, String token) {
		JSONObject user = source == null ? null : source.optJSONObject("application_user");
		if (user == null) {
			user = source == null ? new JSONObject() : source;
		}
		// optString falls back to token only when "authtoken" is absent, so the next check also
		// replaces an empty value.
		authToken = user.optString("authtoken", token);
		if (token != null && (authToken == null || authToken.length() == 0)) {
			authToken = token;
		}
		try {
			if (authToken != null) {
				user.put("authtoken", authToken);
			}
			userJson = new JSONObject().put("application_user", user);
		} catch (JSONException e) {
			userJson = new JSONObject();
		}
		// uid and userUid, like username and userName, hold the same values.
		uid = user.optString("uid", null);
		userUid = uid;
		firstName = user.optString("first_name", null);
		lastName = user.optString("last_name", null);
		username = user.optString("username", null);
		userName = username;
		email = user.optString("email", null);
		avatar = user.opt("avatar");
		role = user.opt("role");
		// extraFields receives every member, the named ones and authtoken included.
		for (Iterator<String> keys = user.keys(); keys.hasNext();) {
			String key = keys.next();
			extraFields.put(key, user.opt(key));
		}
	}
}
