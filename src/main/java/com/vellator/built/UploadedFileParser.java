/*
 * Pulls an upload's fields out of JSON for UploadedFileModel.fromJson to copy; unless told the
 * object is bare, it first steps into an "upload" member when one is present.
 */
package com.vellator.built;

import com.vellator.built.utilities.DateParser;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses an uploaded file: the bare upload object, or an answer holding it under "upload".
 */
final class UploadedFileParser {

	String uploadUid;
	String fileName;
	String contentType;
	String fileSize;
	JSONObject json;
	String url;
	String[] tags;
	Calendar createdAt;

	UploadedFileParser(JSONObject source, boolean bareObject) {
		JSONObject upload = source;
		// Without an "upload" member the source itself is read, so either answer shape works.
		if (!bareObject && source != null && source.optJSONObject("upload") != null) {
			upload = source.optJSONObject("upload");
		}
		// A null source yields all-null fields instead of an exception.
		if (upload == null) {
			upload = new JSONObject();
		}
		json = upload;
		uploadUid = upload.optString("uid", null);
		fileName = upload.optString("filename", null);
		contentType = upload.optString("content_type", null);
		fileSize = upload.optString("file_size", null);
		url = upload.optString("url", null);
		createdAt = DateParser.parse(upload.optString("created_at", null));
		JSONArray tagArray = upload.optJSONArray("tags");
		// Absent or non-array tags leave the field null.
		if (tagArray != null) {
			tags = new String[tagArray.length()];
			for (int i = 0; i < tags.length; i++) {
				tags[i] = tagArray.optString(i);
			}
		}
	}
}
