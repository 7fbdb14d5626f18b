package com.vellator.built;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Realtime settings and listeners, and the reading of error answers.
 */
final class AppConfig {

	/** Key under which each entry of the saved user profile file holds the user. */
	static final String profileKey = "built_user_profile";

	static boolean isRealtimeEnabled = false;

	/** Realtime listeners by channel name. */
	static HashMap<String, ArrayList<EventCallback>> channelListeners = new HashMap<String, ArrayList<EventCallback>>();

	private AppConfig() {
	}

	/**
	 * Turns an error answer {"error_code", "error_message", "errors":{...}} into a RequestFailure.
	 */
	static RequestFailure buildError(JSONObject body) {
		RequestFailure failure = new RequestFailure();
		failure.setStatus(ErrorCode.SERVER_ERROR);
		if (body != null) {
			failure.code = body.optInt("error_code");
			failure.message = body.optString("error_message", null);
			JSONObject errors = body.optJSONObject("errors");
			if (errors != null) {
				failure.data = new HashMap<String, Object>();
				for (Iterator<String> keys = errors.keys(); keys.hasNext();) {
					String key = keys.next();
					failure.data.put(key, errors.opt(key));
				}
			}
		}
		return failure;
	}

	/**
	 * Registers a listener for the presence messages of a channel.
	 */
	static void subscribePresence(String channelName, EventCallback listener) {
		BuiltClient.subscribe(channelName, listener);
	}
}
