package com.vellator.built;

import com.vellator.built.utilities.DateParser;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses one stored object: uid, times, tags, ACL and the remaining fields.
 */
final class ObjectData {

	JSONObject json;
	String uid;
	Calendar createdAt;
	Calendar updatedAt;
	String[] tags;
	AccessControl acl;
	HashMap<String, Object> attributes = new HashMap<String, Object>();

	/**
	 * @param source the object, or an answer holding it under "object"
	 * @param objectUid uid to use instead of the object's own, or null
	 * @param listItem source is an entry of an "objects" array (never wrapped)
	 * @param inResponse source holds the object under "response"
	 * @param socketResource source is a realtime resource (never wrapped)
	 */
	ObjectData(JSONObject source, String objectUid, boolean listItem, boolean inResponse, boolean socketResource) {
		JSONObject object = source;
		if (inResponse && object != null && object.optJSONObject("response") != null) {
			object = object.optJSONObject("response");
		}
		if (!listItem && !socketResource && object != null && object.optJSONObject("object") != null) {
			object = object.optJSONObject("object");
		}
		if (object == null) {
			object = new JSONObject();
		}
		json = object;
		uid = objectUid != null ? objectUid : object.optString("uid", null);
		createdAt = DateParser.parse(object.optString("created_at", null));
		updatedAt = DateParser.parse(object.optString("updated_at", null));
		JSONArray tagArray = object.optJSONArray("tags");
		if (tagArray != null) {
			tags = new String[tagArray.length()];
			for (int i = 0; i < tags.length; i++) {
				tags[i] = tagArray.optString(i);
			}
		}
		acl = AccessControl.fromJson(object.optJSONObject("ACL"));
		for (Iterator<String> keys = object.keys(); keys.hasNext();) {
			String key = keys.next();
			attributes.put(key, object.opt(key));
		}
	}
}
