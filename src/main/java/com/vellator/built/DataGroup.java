package com.vellator.built;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An application user role: its name, member users and sub-roles.
 */
public final class DataGroup {

	String roleName;
	String uid;
	JSONArray roles;
	JSONArray users;
	JSONObject json;
	AccessControl acl;
	JSONArray subRoles;
	String[] roleUsers;
	String[] tags;

	DataGroup(String roleName) {
		this.roleName = roleName;
	}

	void setTags(String[] tags) {
		this.tags = tags;
	}
}
