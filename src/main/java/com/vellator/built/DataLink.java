package com.vellator.built;

import com.vellator.built.utilities.FlagConstants;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.Logger;
import com.vellator.built.utilities.ServiceType;
import com.vellator.built.utilities.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An application user and its session. The current user is kept in a file so that it is still
 * signed in after the app restarts.
 */
public final class DataLink {

	private static DataLink currentUser;

	JSONObject userJson;
	String authToken;
	String userUid;
	String firstName;
	String lastName;
	String userName;
	String email;
	HashMap<String, Object> extraFields = new HashMap<String, Object>();
	Object sessionData;
	ResponseState presence = new ResponseState();
	String uid;
	Object avatar;
	String username;
	Object role;

	public DataLink() {
	}

	/**
	 * The user of a login answer {"application_user":{...}}; null when the answer holds none.
	 */
	public static DataLink fromJson(JSONObject json) {
		if (json == null || json.optJSONObject("application_user") == null) {
			return null;
		}
		DataLink user = new DataLink();
		user.fill(new UserProfileParser(json, null));
		return user;
	}

	private void fill(UserProfileParser parser) {
		userJson = parser.userJson;
		authToken = parser.authToken;
		userUid = parser.userUid;
		uid = parser.uid;
		firstName = parser.firstName;
		lastName = parser.lastName;
		userName = parser.userName;
		username = parser.username;
		email = parser.email;
		avatar = parser.avatar;
		role = parser.role;
		extraFields = parser.extraFields;
	}

	/**
	 * The signed-in user, read back from the kept profile after a restart; null when signed out.
	 */
	public static DataLink getCurrentUser() {
		if (currentUser == null && FlagConstants.userProfileFilePath != null) {
			JSONArray profiles = Logger.readJsonArray(new File(FlagConstants.userProfileFilePath));
			if (profiles != null && profiles.length() > 0) {
				JSONObject entry = profiles.optJSONObject(profiles.length() - 1);
				currentUser = fromJson(entry == null ? null : entry.optJSONObject(AppConfig.profileKey));
				FlagConstants.isUserSessionActive = currentUser != null;
			}
		}
		return currentUser;
	}

	public static void setCurrentUser(DataLink user) {
		currentUser = user;
		FlagConstants.isUserSessionActive = user != null;
	}

	/**
	 * Signs the current user out locally: forgets it and deletes the kept profile.
	 */
	public static void clearCurrentUser() {
		currentUser = null;
		FlagConstants.isUserSessionActive = false;
		if (FlagConstants.userProfileFilePath != null) {
			new File(FlagConstants.userProfileFilePath).delete();
		}
	}

	static DataLink getUser() {
		return getCurrentUser();
	}

	static DataLink getAppUser() {
		return getCurrentUser();
	}

	/**
	 * The current user when it holds a session token.
	 */
	static DataLink getSession() {
		DataLink user = getCurrentUser();
		return user != null && user.authToken != null && user.authToken.length() > 0 ? user : null;
	}

	public String getAuthToken() {
		return authToken;
	}

	/**
	 * The user as {"application_user":{...}}.
	 */
	public JSONObject getUserJson() {
		return userJson;
	}

	/**
	 * Keeps this user, with its token, in the profile file.
	 */
	public void saveSession() {
		if (FlagConstants.userProfileFilePath == null || userJson == null) {
			return;
		}
		try {
			JSONObject user = new JSONObject(userJson.toString());
			JSONObject fields = user.optJSONObject("application_user");
			if (fields != null && authToken != null) {
				fields.put("authtoken", authToken);
			}
			JSONArray profiles = new JSONArray();
			profiles.put(new JSONObject().put(AppConfig.profileKey, user));
			FileOutputStream out = new FileOutputStream(FlagConstants.userProfileFilePath);
			try {
				out.write(profiles.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			Logger.error("DataLink", e.toString());
		}
	}

	/**
	 * After a sign-in or profile change (token given) keeps this user as the current one; after a
	 * sign-out (null token) forgets it.
	 */
	void updateSession(String token, String method) {
		if (token != null && token.length() > 0) {
			authToken = token;
			saveSession();
			setCurrentUser(this);
		} else {
			BuiltClient.clearState();
		}
	}

	void clearSession() {
		userJson = null;
		authToken = null;
		userUid = null;
		uid = null;
		firstName = null;
		lastName = null;
		userName = null;
		username = null;
		email = null;
		sessionData = null;
		extraFields = new HashMap<String, Object>();
	}

	/**
	 * Fetches the signed-in user's profile into this object.
	 */
	public void fetchProfile(SimpleCallback callback) {
		new RequestDispatcher(this, "checkApplicationUserProfile", "/" + Config.apiVersion + "/users/current",
				BuiltClient.requestHeaders(), null, ServiceType.BUILTAPI.toString(), HttpMethod.GET.toString(), callback);
	}

	/**
	 * Ends the session on the server; the local session is cleared when it answers.
	 */
	public void logout(SimpleCallback callback) {
		new RequestDispatcher(this, "Logout", "/" + Config.apiVersion + "/users/logout",
				BuiltClient.requestHeaders(), null, ServiceType.BUILTAPI.toString(), HttpMethod.DELETE.toString(), callback);
	}

	/**
	 * Changes fields of this user's profile.
	 */
	public void updateProfile(HashMap<String, Object> fields, SimpleCallback callback) {
		try {
			JSONObject user = new JSONObject();
			for (Map.Entry<String, Object> field : fields.entrySet()) {
				user.put(field.getKey(), JSONObject.wrap(field.getValue()));
			}
			new RequestDispatcher(this, "UpdateUserInfo", "/" + Config.apiVersion + "/users/" + userUid,
					BuiltClient.requestHeaders(), new JSONObject().put("application_user", user),
					ServiceType.BUILTAPI.toString(), HttpMethod.PUT.toString(), callback);
		} catch (Exception e) {
			RequestFailure failure = new RequestFailure();
			failure.message = e.toString();
			failure.setStatus(ErrorCode.LOCAL_ERROR);
			if (callback != null) {
				callback.onRequestFail(failure);
			}
		}
	}
}
