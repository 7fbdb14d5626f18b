package com.vellator.built;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the schema of a class answer, {"class":{"schema":[...]}} or {"schema":[...]}.
 */
final class ClassParser {

	JSONArray schema;

	ClassParser(JSONObject json) {
		JSONObject classJson = json.optJSONObject("class");
		schema = (classJson != null ? classJson : json).optJSONArray("schema");
	}
}
