package com.vellator.built;

import android.content.Context;

import com.vellator.built.socket.ResultListener;
import com.vellator.built.socket.SocketClient;
import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.FlagConstants;
import com.vellator.built.utilities.Logger;

import java.io.File;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.HeaderGroup;
import org.json.JSONObject;

/**
 * Entry point of the backend client: where requests go, the application keys they carry, and the
 * realtime connection.
 */
public final class BuiltClient {

	/** True once the realtime socket is connected. */
	static boolean ready = false;

	static SocketClient connector = new SocketClient();

	static String apiKey;

	static String applicationUid;

	/** application_uid and application_api_key, plus authtoken while EventModel keeps one there. */
	static HeaderGroup defaultHeaders = new HeaderGroup();

	static Context context;

	/** Hands each inbound realtime message (name, payload) to a ResponseHandler. */
	static ResultListener socketCallback = new ResultListener() {
		@Override
		public void onResult(Object... result) {
			if (result.length > 1 && result[0] instanceof String && context != null) {
				new ResponseHandler((String) result[0], new SocketCacheDatabase(context), result[1]);
			}
		}
	};

	private BuiltClient() {
	}

	/**
	 * Sets the server requests go to: protocol://host (host may carry a port).
	 */
	public static void setHost(String host, String protocol) {
		Config.baseUrl = protocol + "://" + host;
	}

	/**
	 * Sets the application keys sent with every request and where the user session is kept.
	 */
	public static void initialize(Context appContext, String applicationApiKey, String appUid) {
		context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
		apiKey = applicationApiKey;
		applicationUid = appUid;
		defaultHeaders = new HeaderGroup();
		defaultHeaders.addHeader(new BasicHeader("application_uid", appUid));
		defaultHeaders.addHeader(new BasicHeader("application_api_key", applicationApiKey));
		FlagConstants.userProfileFilePath = new File(context.getFilesDir(), AppConfig.profileKey + ".json").getPath();
	}

	/**
	 * Forgets the signed-in user: the session token header and the kept profile.
	 */
	public static void clearState() {
		Header token = defaultHeaders.getFirstHeader("authtoken");
		while (token != null) {
			defaultHeaders.removeHeader(token);
			token = defaultHeaders.getFirstHeader("authtoken");
		}
		DataLink.clearCurrentUser();
	}

	/**
	 * Headers of one API request: the application keys and the current user's token, if any.
	 * Empty before initialize.
	 */
	static Header[] requestHeaders() {
		if (apiKey == null || applicationUid == null) {
			return new Header[0];
		}
		HeaderGroup headers = new HeaderGroup();
		headers.addHeader(new BasicHeader("application_uid", applicationUid));
		headers.addHeader(new BasicHeader("application_api_key", apiKey));
		DataLink user = DataLink.getCurrentUser();
		if (user != null && user.getAuthToken() != null && user.getAuthToken().length() > 0) {
			headers.addHeader(new BasicHeader("authtoken", user.getAuthToken()));
		}
		return headers.getAllHeaders();
	}

	/**
	 * Adds a realtime listener for a channel and asks the socket for its messages.
	 */
	static void subscribe(String channelName, EventCallback listener) {
		ArrayList<EventCallback> listeners = AppConfig.channelListeners.get(channelName);
		if (listeners == null) {
			listeners = new ArrayList<EventCallback>();
			AppConfig.channelListeners.put(channelName, listeners);
		}
		listeners.add(listener);
		if (ready && connector.isConnected()) {
			try {
				connector.emit("subscribe", null, new JSONObject().put("channel", channelName));
			} catch (Exception e) {
				Logger.error("BuiltClient", e.toString());
			}
		}
	}

	/**
	 * Opens the realtime socket to the base URL; inbound messages go to the listener.
	 */
	static void connect(boolean forceNew, boolean reconnect, ResultListener listener) {
		if (forceNew || !connector.isConnected()) {
			connector.connect(Config.baseUrl, reconnect, listener);
		}
		ready = connector.isConnected();
	}
}
