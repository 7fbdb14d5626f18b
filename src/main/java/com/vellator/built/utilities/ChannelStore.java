package com.vellator.built.utilities;

import android.content.Context;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The channels the saved push installation is subscribed to.
 */
public final class ChannelStore {

	/** SharedPreferences file and key under which the installation object is saved. */
	public static final String PREFERENCES = "BUILT_IO";
	public static final String INSTALLATION_KEY = "installation";

	private ChannelStore() {
	}

	public static ArrayList<String> getChannels(Context context) {
		ArrayList<String> channels = new ArrayList<String>();
		String saved = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(INSTALLATION_KEY, null);
		if (saved != null) {
			try {
				JSONArray array = new JSONObject(saved).optJSONArray("subscribed_to_channels");
				for (int i = 0; array != null && i < array.length(); i++) {
					channels.add(array.optString(i));
				}
			} catch (Exception e) {
				Logger.error("ChannelStore", e.toString());
			}
		}
		return channels;
	}
}
