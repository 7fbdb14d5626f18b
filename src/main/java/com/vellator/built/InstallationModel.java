/*
 * Keeps this device's push installation: its token, its channels and any custom fields.
 * getSavedInstallation rebuilds one from the JSON that saveInstallation put in the app's private
 * SharedPreferences, and onDeleted removes that entry. Both need BuiltClient.context to be set.
 * create and update hand the channels, the token and the fields map filled by set to send, which
 * builds the JSON body and passes it to a RequestDispatcher with this object as its target.
 */
package com.vellator.built;

import android.content.Context;

import com.vellator.built.utilities.ChannelStore;
import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.Logger;
import com.vellator.built.utilities.ServiceType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This device's push installation: its token and the channels it is subscribed to. The server's
 * copy is saved so that the installation is found again after a restart.
 */
public final class InstallationModel {

	String uid;
	String deviceType = "android";
	String deviceToken;
	JSONObject installationJson;
	ArrayList<String> subscribedChannels = new ArrayList<String>();
	private final HashMap<String, Object> fields = new HashMap<String, Object>();

	public InstallationModel() {
	}

	/**
	 * The installation saved by the last create or update; null when there is none.
	 */
	public static InstallationModel getSavedInstallation() {
		// Without a context the preferences cannot be read, so no installation is returned.
		if (BuiltClient.context == null) {
			return null;
		}
		String saved = BuiltClient.context.getSharedPreferences(ChannelStore.PREFERENCES, Context.MODE_PRIVATE)
				.getString(ChannelStore.INSTALLATION_KEY, null);
		if (saved == null) {
			return null;
		}
		try {
			JSONObject object = new JSONObject(saved);
			InstallationModel installation = new InstallationModel();
			// A null default keeps absent keys as null rather than empty strings.
			installation.uid = object.optString("uid", null);
			installation.deviceType = object.optString("device_type", "android");
			installation.deviceToken = object.optString("device_token", null);
			// Wrapped under "object" so that update reads the uid from installationJson as it
			// would from a server answer.
			installation.installationJson = new JSONObject().put("object", object);
			// Channels come from ChannelStore, not from the saved JSON; "subscribed_to_channels"
			// is skipped below.
			installation.subscribedChannels = ChannelStore.getChannels(BuiltClient.context);
			// Keys other than uid, type, token, channels and the two timestamps become custom
			// fields that a later update sends back; for example, saved {"uid":"a","disable":true}
			// gives fields {"disable":true}.
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String key = keys.next();
				if (!key.equals("uid") && !key.equals("device_type") && !key.equals("device_token")
						&& !key.equals("subscribed_to_channels") && !key.equals("created_at") && !key.equals("updated_at")) {
					installation.fields.put(key, object.opt(key));
				}
			}
			return installation;
		} catch (Exception e) {
			Logger.error("InstallationModel", e.toString());
			return null;
		}
	}

	static void saveInstallation(JSONObject object) {
		if (BuiltClient.context != null && object != null) {
			BuiltClient.context.getSharedPreferences(ChannelStore.PREFERENCES, Context.MODE_PRIVATE).edit()
					.putString(ChannelStore.INSTALLATION_KEY, object.toString()).commit();
		}
	}

	static void clearSavedInstallation() {
		if (BuiltClient.context != null) {
			BuiltClient.context.getSharedPreferences(ChannelStore.PREFERENCES, Context.MODE_PRIVATE).edit()
					.remove(ChannelStore.INSTALLATION_KEY).commit();
		}
	}

	/**
	 * Sets a field of the installation, e.g. "disable".
	 */
	public void set(String key, Object value) {
		// Lists, maps and arrays become their JSON forms so they can be placed directly in the
		// request body.
		fields.put(key, JSONObject.wrap(value));
	}

	/**
	 * Registers this device's token for push messages on the given channels.
	 */
	public void create(String token, ArrayList<String> channels, SimpleCallback callback) {
		deviceToken = token;
		// The local list is emptied; the channels to subscribe to travel only in the request body.
		subscribedChannels = new ArrayList<String>();
		send("createInstallation", "/installations", HttpMethod.POST, channels, callback);
	}

	/**
	 * Updates the saved installation with the fields set and, when given, a new token.
	 */
	public void update(String token, SimpleCallback callback) {
		if (token != null) {
			deviceToken = token;
		}
		if (uid == null && installationJson != null && installationJson.optJSONObject("object") != null) {
			uid = installationJson.optJSONObject("object").optString("uid", null);
		}
		// The current channels are copied before the list is emptied, so the same channels are
		// sent again.
		ArrayList<String> channels = subscribedChannels == null ? new ArrayList<String>() : new ArrayList<String>(subscribedChannels);
		subscribedChannels = new ArrayList<String>();
		send("updateInstallation", "/installations/" + uid, HttpMethod.PUT, channels, callback);
	}

	private void send(String label, String path, HttpMethod method, ArrayList<String> channels, SimpleCallback callback) {
		try {
			JSONObject installation = new JSONObject();
			// Custom fields go in first, so device_type, device_token and subscribed_to_channels
			// below replace any fields of the same name.
			for (Map.Entry<String, Object> field : fields.entrySet()) {
				installation.put(field.getKey(), field.getValue());
			}
			installation.put("device_type", deviceType);
			installation.put("device_token", deviceToken);
			installation.put("subscribed_to_channels", new JSONArray(channels));
			new RequestDispatcher(this, label, "/" + Config.apiVersion + path, BuiltClient.requestHeaders(),
					new JSONObject().put("installation", installation), ServiceType.BUILTAPI.toString(), method.toString(),
					callback);
		} catch (Exception e) {
			// An exception while building the body or starting the request reaches the callback
			// directly as a LOCAL_ERROR failure.
			RequestFailure failure = new RequestFailure();
			failure.message = e.toString();
			failure.setStatus(ErrorCode.LOCAL_ERROR);
			if (callback != null) {
				callback.onRequestFail(failure);
			}
		}
	}

	/**
	 * The installation was deleted: the local and saved copies are dropped.
	 */
	void onDeleted() {
		// The saved copy is removed as well, so getSavedInstallation returns null afterwards.
		uid = null;
		deviceToken = null;
		installationJson = null;
		subscribedChannels = new ArrayList<String>();
		clearSavedInstallation();
	}
}
