package com.vellator.built;

import java.util.HashMap;

import org.json.JSONObject;

import com.vellator.built.socket.ResultListener;

/**
 * The Class PresenceListener. 
 */
final class PresenceListener implements ResultListener {
	
	final ResponseHandler owner;
	final RequestCallback listener;
	final ResponseState state;
	
	/**
	 * Instantiates a new presence listener.
	 *
	 * @param owner the owner
	 * @param state the state
	 */
	PresenceListener(ResponseHandler owner, ResponseState state) {
		this.owner		=	owner;
		// The listener is always null here, so the callback branches in onResult never fire. Only
		// owner.error or the parsed state changes.
		this.listener	=	null;
		this.state		=	state;
		
	}
	
	/**
	 * Overrided, takes the last JSONObject among the results and either
	 * reports its errors or parses the presence from it.
	 */
	@Override
	public final void onResult(Object...objects) {
		JSONObject pushJson = null;
		// The last non-null JSONObject argument wins, and arguments of other types are ignored.
		// With no JSONObject at all, the result is dropped.
		for (int i = 0; i < objects.length; i++) {
			if(objects[i] != null && objects[i] instanceof JSONObject) {
				/** Keep the JSON object of the results */
				pushJson = (JSONObject) objects[i];
			}
		}
		// checking for the JSONobject has been received or not
		if(pushJson != null) {
			if(pushJson.has("errors")) {
				// parsing the JSONObject to show
				JSONObject errorJson = pushJson.optJSONObject("errors");
				HashMap<String, Object> errorData = new HashMap<String, Object>();
				// The stored value is the "errors" entry nested inside the "errors" object.
				errorData.put("errors", errorJson.opt("errors"));
				/**
				 * RequestFailure object has been created with the response JSON
				 */
				owner.error	  		=	new RequestFailure();
				// The code comes from "_type" in the errors object, and the message from the
				// top-level "error_message". Absent keys give 0 and an empty string.
				owner.error.code	=  errorJson.optInt("_type");
				owner.error.message =  pushJson.optString("error_message");
				owner.error.data	=  errorData;
				/** Set the status for the error */
				owner.error.setStatus(ErrorCode.SERVER_ERROR);
				/** Here notifying user about the error */
				if(listener != null && listener instanceof ErrorCallback) {
					((ErrorCallback) listener).onRequestFail(owner.error);
				} else if(listener != null && listener instanceof SimpleCallback) {
					((SimpleCallback)listener).onRequestFail(owner.error);
				}
			} else {
				/** parse the presence */
				ResponseHandler.parsePresence(state, pushJson);
				/** finish the request */
				if(listener == null || !(listener instanceof ErrorCallback)) {
					if(listener != null && listener instanceof SimpleCallback) {
						((SimpleCallback)listener).onRequestFinish();
					}
				}
			}
		}
	}
}
