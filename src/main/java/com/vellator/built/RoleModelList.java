/*
 * Parses a list of user records into DataLink objects. The constructor takes either a full reply,
 * reading its "response" object, or that object itself. It then runs each entry of the "objects"
 * array through UserProfileParser and copies uid, email, auth token, names, avatar, username and
 * role into a new DataLink.
 */
package com.vellator.built;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.Logger;

public final class RoleModelList {
	protected ArrayList<DataLink> roleModels;
	protected JSONObject response;
	
	RoleModelList(final JSONObject jsonObj, boolean parseRespons) {
		roleModels = new ArrayList<DataLink>();
		try {
			if(parseRespons)
				response = jsonObj.opt("response")==null?null:jsonObj.optJSONObject("response");
			else
				response = jsonObj;
			
			// When response or objects is missing, the null dereference is caught and logged,
			// leaving roleModels empty; an error mid-loop keeps the entries already added.
			JSONArray usersArray = response.opt("objects")==null?null:response.optJSONArray("objects");
			int count = usersArray.length();
			for (int i = 0; i < count; i++) {
				JSONObject objectJson = usersArray.optJSONObject(i);
				UserProfileParser  pojo = new UserProfileParser(objectJson, null);
				DataLink roleModel = new DataLink();
				roleModel.uid = pojo.uid;
				roleModel.email = pojo.email;
				roleModel.authToken = pojo.authToken;
				roleModel.firstName = pojo.firstName;
				roleModel.lastName = pojo.lastName;
				roleModel.avatar = pojo.avatar;
				roleModel.username = pojo.username;
				roleModel.role = pojo.role;

				roleModels.add(roleModel);
			}

		} catch (Exception e) {
			new StringBuilder("-------------------rolemodel parsing catch block|").append(e);
			boolean debug = Config.debug;
			Logger.d("RoleModel",e.toString());

		}
	}
}
