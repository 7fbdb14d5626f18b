package com.vellator.built;

import org.json.JSONObject;

/**
 * Access rules ("ACL") of an object, kept as the server sent them.
 */
public final class AccessControl {

	JSONObject json;

	static AccessControl fromJson(JSONObject aclJson) {
		if (aclJson == null) {
			return null;
		}
		AccessControl acl = new AccessControl();
		acl.json = aclJson;
		return acl;
	}
}
