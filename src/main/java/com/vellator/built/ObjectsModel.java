package com.vellator.built;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.Logger;

/**
 * The Class ObjectsModel. Parses the objects contained in a response.
 */
final class ObjectsModel {
	
	/** The response JSON in a JSON object */
	protected JSONObject response;
	
	/** The message, set to null while parsing */
	protected String message;
	
	/** The parsed objects */
	protected List<Object> objects;

	/** Uid of the class the objects belong to; null when the answer does not name it */
	protected String classUid;
	
	/**
	 * Instantiates a new objects model.
	 *
	 * @param parseJSON the JSON to parse to objects
	 * @param singelObjectRequest whether the objects are nested under the "response" node
	 */
	protected ObjectsModel(JSONObject parseJSON, boolean singelObjectRequest) {
		// Any exception ends parsing and is only logged. If the "response" node is missing,
		// objects is already an empty list when the lookup below throws, so callers see no
		// objects.
		try {
			// Get the JSON node that holds the objects
			if(singelObjectRequest) {
				// Use the nested response object
				response = (parseJSON.opt("response") == null ? null : parseJSON.optJSONObject("response"));
			} else {
				// Without the nested node, the top level itself holds the "objects" array.
				this.response = parseJSON;
			}
			message = null;
			// Create new arrayList to store objects
			objects = new ArrayList<Object>();
			// Get the objects array from the response
			JSONArray objectsArray = (response.opt("objects") == null ? null : response.optJSONArray("objects"));
			// Check for JSONArray is null or empty
			if(null != objectsArray && objectsArray.length() > 0) {
				// loop for the JSONArray for Each object
				for (int i = 0, isize = objectsArray.length(); i < isize ; i++) {
					// optJSONObject gives null for an element that is not a JSON object, and that
					// null is passed on as is.
					ObjectData dataObject = new ObjectData(objectsArray.optJSONObject(i), null, true, singelObjectRequest, false);
					// Add the parsed object
					objects.add(dataObject); 
				}
			}
		} catch(Exception exception) {
			new StringBuilder("----------------------parsing error|").append(exception);
			boolean debug = Config.debug;
			Logger.d("BuiltObjectsModel", exception.toString());
		}
	}
}
