package com.vellator.built;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.ServiceType;

import org.json.JSONObject;

/**
 * The application's settings and classes; with includeLastActivity set, each class comes with the
 * time its objects last changed.
 */
public final class SettingsModel {

	JSONObject pushSettings;
	public boolean includeLastActivity;
	JSONObject emailSettings;
	JSONObject userSettings;
	JSONObject realtimeSettings;
	String applicationName;
	String applicationUid;
	JSONObject settingsJson;

	public SettingsModel() {
	}

	/**
	 * Fetches the list of classes [{"uid", "last_activity"}]; the callback gets it as a JSON array.
	 */
	public void fetch(VoidCallback callback) {
		new RequestDispatcher(this, "getLastActivity",
				"/" + Config.apiVersion + "/classes" + (includeLastActivity ? "?last_activity=true" : ""),
				BuiltClient.requestHeaders(), null, ServiceType.BUILTAPI.toString(), HttpMethod.GET.toString(), callback);
	}
}
