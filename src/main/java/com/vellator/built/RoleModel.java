/*
 * Builds a list of DataGroup roles from a role response by wrapping each element of its "objects"
 * array in RoleData and keeping that RoleData's role.
 */
package com.vellator.built;

import com.vellator.built.utilities.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RoleModel {

	@SuppressWarnings("unused")
	protected JSONObject response;
	protected ArrayList<DataGroup> roles = new ArrayList<DataGroup>();

	RoleModel(JSONObject response, boolean isJsonObject){
		try {
			// A missing "response" leaves this.response null. The next line then throws, and the
			// exception is logged, leaving roles empty.
			if(isJsonObject)
				this.response = response.opt("response") == null ? null : response.optJSONObject("response");
			else
				this.response = response;
			JSONArray rolesArray = this.response.opt("objects") == null ? null : this.response.optJSONArray("objects");
			int len = rolesArray.length();
			// If an element fails partway through, the roles added before it stay in the list.
			for (int i = 0; i < len; i++) {
				RoleData myRole = new RoleData(rolesArray.optJSONObject(i), true);
				roles.add(myRole.role);
			}
		} catch (Exception e) {
			Logger.d("RoleModel", e.toString());
		}
	}

}
