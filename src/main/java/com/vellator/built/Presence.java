package com.vellator.built;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.DateParser;

/**
 * The Class Presence. Contain the presence of an object
 */
public final class Presence {
	
	/** The enabled to check the given presence is enabled or not */
	protected boolean enabled;
	
	/** The visibility of the presence */
	protected int visibility;
	
	/** The whitelist of the given presence */
	protected ArrayList<String> whitelist;
	
	/** The requests of the given presence */
	protected ArrayList<String> requests;
	
	/** The last seen for the presence data */
	protected Calendar lastSeen;
	
	/** The state of the presence data */
	protected HashMap<Object, Object> state;
	
	/** The JSON holding the presence node */
	private JSONObject presenceJson;
	
	/** The presence JSON */
	protected JSONObject presence;

	/** The user the presence belongs to, its status text and whether it is online */
	protected String userUid;
	protected String status;
	protected boolean isOnline;

	/** Whether the presence is public, and the users allowed to see it (the whitelist) */
	protected boolean isPublic;
	protected ArrayList<String> allowedUsers;

	/** Same as presence */
	protected JSONObject json;
	
	/**
	 * Instantiates a new with the parameter of JSONObject
	 *
	 * @param presenceJson the JSON holding the presence node
	 */
	public Presence(JSONObject presenceJson) {
		/**
		 * Assign the empty values for member variable to the 
		 * arrayList
		 */
		whitelist = new ArrayList<String>();
		// These collections are created before the try block, so they are never null, even when
		// parsing fails.
		requests = new ArrayList<String>();
		state = new HashMap<Object, Object>();
		
		// Any exception, including a missing "presence" node, stops parsing at that point. Fields
		// set so far keep their values, and later ones keep their defaults.
		try {
			this.presenceJson = presenceJson;
			// check for the presence is null or not
			presence = (this.presenceJson.opt("presence") == null ? null : this.presenceJson.optJSONObject("presence"));
			json = presence;
			allowedUsers = whitelist;
			userUid = presence.optString("uid", null);
			status = presence.optString("status", null);
			isOnline = presence.optBoolean("online");
			// Check for the Last seen is not null then convert this string to date
			if(presence.opt("last_seen") != null) {
				lastSeen = DateParser.parse(presence.optString("last_seen"));
			}
			// Check for the enabled modifield
			if(presence.opt("enabled") != null) {
				// When the key is absent, enabled stays false.
				enabled = presence.optBoolean("enabled"); 
			}
			// Check for the public modifield to assing the modifield value for the visiblity
			if(presence.opt("public") != null) {
				// When "public" is absent, visibility stays 0, which is neither PUBLIC nor
				// PRIVATE.
				visibility = (presence.optBoolean("public") ? Visibility.PUBLIC : Visibility.PRIVATE);
				isPublic = visibility == Visibility.PUBLIC;
			}
			// Check for the whitelist then add to the arrayList.
			if(presence.opt("whitelist") != null) {
				JSONArray whitelistArray = presence.optJSONArray("whitelist");
				if(whitelistArray != null && whitelistArray.length() >= 0) {
					for (int i = 0, isize = whitelistArray.length(); i < isize; i++) {
						whitelist.add(whitelistArray.getString(i));
					}
				}
			}
			// Check for the requests and fire the for loop to add this to the 
			// arrayList
			if(presence.opt("requests") != null) {
				JSONArray requestsArray = presence.optJSONArray("requests");
				if(requestsArray != null && requestsArray.length() >= 0) {
					for (int i = 0, isize = requestsArray.length(); i < isize ; i++) {
						requests.add(requestsArray.getString(i));
					}
				}
			}
			// Check state and put its entries to the 
			// map
			if(presence.opt("state") != null) {
				JSONObject stateObject = presence.optJSONObject("state");
				// A "state" value that is not a JSON object gives a null stateObject here. The
				// call then throws, and the catch block ends parsing.
				Iterator<?> i = stateObject.keys();
				while(i.hasNext()) {
					String key = (String) i.next();
					// Values are stored as raw JSON values, so nested objects stay JSONObject
					// instances.
					state.put(key, stateObject.opt(key));
				}
			}
		} catch(Exception exception) {
			new StringBuilder("---------parsing error catch block|").append(exception);
			boolean debug = Config.debug;
		}
	}
}
