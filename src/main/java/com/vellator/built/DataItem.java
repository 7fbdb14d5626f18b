package com.vellator.built;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.DateParser;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.ServiceType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One stored object of a class: its uid, times, tags and fields. Fields set locally are sent by
 * save; the server's answer replaces the local copy.
 */
public class DataItem {

	String classUid;
	JSONObject json = new JSONObject();
	String uid;
	Calendar createdAt;
	Calendar updatedAt;
	String[] tags;
	AccessControl acl;
	JSONArray classSchema;
	HashMap<String, Object> attributes = new HashMap<String, Object>();

	String roleName;
	String[] roleUsers;
	JSONArray subRoles;
	ArrayList<DataGroup> roles;
	JSONArray usersToAdd = new JSONArray();
	JSONArray usersToRemove = new JSONArray();
	JSONArray rolesToAdd = new JSONArray();
	JSONArray rolesToRemove = new JSONArray();

	/** Fields set since the last save. */
	private final HashMap<String, Object> changes = new HashMap<String, Object>();

	public DataItem(String classUid) {
		this.classUid = classUid;
	}

	static DataItem fromData(String classUid, ObjectData data) {
		DataItem item = new DataItem(classUid);
		item.json = data.json;
		item.uid = data.uid;
		item.createdAt = data.createdAt;
		item.updatedAt = data.updatedAt;
		item.tags = data.tags;
		item.acl = data.acl;
		item.setAttributes(data.attributes);
		return item;
	}

	/**
	 * Names the stored object this instance stands for; without a uid, save creates a new one.
	 */
	public void setObjectUid(String uid) {
		this.uid = uid;
		try {
			json.put("uid", uid);
		} catch (Exception e) {
			// a null uid leaves the JSON as it is
		}
	}

	/**
	 * Sets a field; arrays and collections are sent as JSON arrays.
	 */
	public void set(String key, Object value) {
		Object jsonValue = JSONObject.wrap(value);
		changes.put(key, jsonValue);
		attributes.put(key, jsonValue);
		try {
			json.put(key, jsonValue);
		} catch (Exception e) {
			// a key JSON cannot hold stays out of the local copy
		}
	}

	public void setTags(String[] tags) {
		this.tags = tags;
		set("tags", tags);
	}

	void setAttributes(HashMap<String, Object> attributes) {
		this.attributes = attributes == null ? new HashMap<String, Object>() : attributes;
	}

	/**
	 * The object as JSON: uid, created_at, updated_at, tags and fields.
	 */
	public JSONObject toJSON() {
		try {
			if (uid != null) {
				json.put("uid", uid);
			}
			if (createdAt != null && !json.has("created_at")) {
				json.put("created_at", DateParser.format(createdAt));
			}
			if (updatedAt != null && !json.has("updated_at")) {
				json.put("updated_at", DateParser.format(updatedAt));
			}
		} catch (Exception e) {
			// the JSON keeps what it had
		}
		return json;
	}

	/**
	 * Creates the object (no uid yet) or updates it with the fields set since the last save.
	 */
	public void save(SimpleCallback callback) {
		try {
			JSONObject object = new JSONObject();
			for (Map.Entry<String, Object> change : changes.entrySet()) {
				object.put(change.getKey(), change.getValue());
			}
			JSONObject body = new JSONObject().put("object", object);
			if (uid == null || uid.length() == 0) {
				new RequestDispatcher(this, "createObject", objectsPath(), BuiltClient.requestHeaders(), body,
						ServiceType.BUILTAPI.toString(), HttpMethod.POST.toString(), callback);
			} else {
				new RequestDispatcher(this, "updateObject", objectsPath() + "/" + uid, BuiltClient.requestHeaders(), body,
						ServiceType.BUILTAPI.toString(), HttpMethod.PUT.toString(), callback);
			}
		} catch (Exception e) {
			failLocally(callback, e.toString());
		}
	}

	/**
	 * Deletes the stored object named by its uid.
	 */
	public void delete(SimpleCallback callback) {
		if (uid == null || uid.length() == 0) {
			failLocally(callback, "Set the object uid first.");
			return;
		}
		new RequestDispatcher(this, "deleteObject", objectsPath() + "/" + uid, BuiltClient.requestHeaders(), null,
				ServiceType.BUILTAPI.toString(), HttpMethod.DELETE.toString(), callback);
	}

	/**
	 * Fetches the stored object named by its uid into this instance; the callback hears when it is done.
	 */
	void setCallback(SimpleCallback callback) {
		new RequestDispatcher(this, "getObject", objectsPath() + "/" + uid, BuiltClient.requestHeaders(), null,
				ServiceType.BUILTAPI.toString(), HttpMethod.GET.toString(), callback);
	}

	/**
	 * Forgets the fields set since the last save, so a later save sends only new changes.
	 */
	public void clearChanges() {
		changes.clear();
	}

	/**
	 * The server has created the object: the fields sent are stored.
	 */
	void onCreated() {
		clearChanges();
	}

	/**
	 * The object was deleted: the local copy is emptied.
	 */
	void clearData() {
		json = new JSONObject();
		uid = null;
		createdAt = null;
		updatedAt = null;
		tags = null;
		acl = null;
		attributes = new HashMap<String, Object>();
		changes.clear();
	}

	private String objectsPath() {
		return "/" + Config.apiVersion + "/classes/" + classUid + "/objects";
	}

	private static void failLocally(SimpleCallback callback, String message) {
		RequestFailure failure = new RequestFailure();
		failure.message = message;
		failure.setStatus(ErrorCode.LOCAL_ERROR);
		if (callback != null) {
			callback.onRequestFail(failure);
		}
	}
}
