/*
 * Reads one role from JSON, either the given object or its "object" member, and copies name, uid,
 * users, roles, tags and ACL into a new DataGroup kept in role.
 */
package com.vellator.built;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RoleData {

	protected String[] users = null;
	protected AccessControl acl = null;

	protected String name;
	JSONObject object;
	protected String uid;
	protected JSONArray usersArray = new JSONArray();
	protected JSONArray rolesArray = new JSONArray();
	protected JSONArray tags = null;
	protected DataGroup role;

	RoleData(JSONObject response, boolean isJsonObject){
		// With isJsonObject false and no "object" member, object is null and the next line throws
		// to the caller.
		if(!isJsonObject)
			object = response.optJSONObject("object");
		else 
			object = response;

		usersArray = object.optJSONArray("users");
		rolesArray = object.optJSONArray("roles");
		name = object.optString("name");
		uid = object.optString("uid");
		tags = object.optJSONArray("tags");
	
		// Tags go into the users array, each cast to String, so a non-string tag throws
		// ClassCastException. Absent or empty tags leave users null for setTags.
		if(tags != null && tags.length()>0){
			int len = tags.length();
			users = new String[len];
			for(int i=0;i<len;i++){
				users[i] = (String)tags.opt(i);
			}
		}
		if(object.has("ACL"))
			acl = AccessControl.fromJson(object.optJSONObject("ACL"));	

		role = new DataGroup(name);
		role.roleName = name;
		role.uid = uid;
		role.roles = rolesArray;
		role.users = usersArray;
		// Receives the JSON as passed in, not the unwrapped object.
		role.json = response;
		role.acl = acl;
		role.setTags(users);

	}
}
