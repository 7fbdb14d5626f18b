package com.vellator.built;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Changes of one class since a time: objects created, updated and deleted.
 */
public final class ResponseData {

	public List<DataItem> created = new ArrayList<DataItem>();
	public List<DataItem> updated = new ArrayList<DataItem>();
	public List<DataItem> deleted = new ArrayList<DataItem>();

	/**
	 * Reads the "created_at", "updated_at" and "deleted_at" arrays of a delta answer.
	 */
	ResponseData(String classUid, JSONObject delta) {
		read(classUid, delta.optJSONArray("created_at"), created);
		read(classUid, delta.optJSONArray("updated_at"), updated);
		read(classUid, delta.optJSONArray("deleted_at"), deleted);
	}

	private static void read(String classUid, JSONArray array, List<DataItem> into) {
		for (int i = 0; array != null && i < array.length(); i++) {
			JSONObject object = array.optJSONObject(i);
			if (object != null) {
				into.add(DataItem.fromData(classUid, new ObjectData(object, null, true, false, false)));
			}
		}
	}

	/**
	 * Drops the objects once they have been stored.
	 */
	public void clear() {
		created.clear();
		updated.clear();
		deleted.clear();
	}
}
