package com.vellator.built;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The Class ResponseState. Holds the state of a response.
 */
public final class ResponseState  {
	
	/** Whether the state is enabled */
	protected boolean enabled;
	
	/** The count */
	protected int count;
	
	/** The last seen date time */
	protected Calendar lastSeen;
	
	/** The roles */
	protected ArrayList<String> roles;

	/**
	 * The lists, the map and both JSON holders start empty rather than null, so callers can add to
	 * them without a null check.
	 */
	protected ArrayList<String> tags;
	
	/** The attributes */
	protected HashMap<Object, Object> attributes;
	
	/** The JSON data */
	JSONObject jsonData;
	
	JSONArray jsonArray;
	
	/**
	 * This is the only JSON holder that starts as null.
	 */
	JSONObject jsonOptions = null;

	/** Presence values copied by ResponseHandler.parsePresence */
	protected String userUid;
	protected String status;
	protected boolean isOnline;
	protected boolean isPublic;
	protected ArrayList<String> allowedUsers;
	protected JSONObject json;
	
	/**
	 * Instantiates a new response state.
	 */
	protected ResponseState() {
		/** The state is enabled by default */
		enabled = true;
		/** The roles list has been created */
		roles = new ArrayList<String>();
		this.tags = new ArrayList<String>();
		/** The attributes have been created */
		attributes = new HashMap<Object, Object>();
		jsonData = new JSONObject();
		jsonArray = new JSONArray();
	}
}
