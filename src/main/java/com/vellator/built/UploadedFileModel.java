package com.vellator.built;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.ServiceType;

import java.util.Calendar;

import org.json.JSONObject;

/**
 * A file uploaded to the server: a local file to upload, or an upload known by its uid.
 */
public final class UploadedFileModel {

	String uploadUid;
	String fileName;
	String contentType;
	String fileSize;
	JSONObject json;
	String url;
	Calendar createdAt;
	int count;
	String[] tags;
	String localPath;

	public UploadedFileModel() {
	}

	/**
	 * The upload an object field holds, e.g. {"uid","url","filename",...}; null for no upload.
	 */
	public static UploadedFileModel fromJson(JSONObject uploadJson) {
		if (uploadJson == null) {
			return null;
		}
		UploadedFileParser parser = new UploadedFileParser(uploadJson, true);
		UploadedFileModel upload = new UploadedFileModel();
		upload.uploadUid = parser.uploadUid;
		upload.fileName = parser.fileName;
		upload.contentType = parser.contentType;
		upload.fileSize = parser.fileSize;
		upload.json = parser.json;
		upload.url = parser.url;
		upload.createdAt = parser.createdAt;
		upload.setTags(parser.tags);
		return upload;
	}

	/**
	 * Path of the local file that upload sends.
	 */
	public void setFile(String localPath) {
		this.localPath = localPath;
	}

	public void setUid(String uid) {
		this.uploadUid = uid;
	}

	public String getUid() {
		return uploadUid;
	}

	public String getUrl() {
		return url;
	}

	void setTags(String[] tags) {
		this.tags = tags;
	}

	/**
	 * Uploads the local file; on success this object holds the upload's uid and url.
	 */
	public void upload(SimpleCallback callback) {
		new RequestDispatcher(this, "updateUploadedFile", "/" + Config.apiVersion + "/uploads", BuiltClient.requestHeaders(),
				null, ServiceType.BUILTAPI.toString(), HttpMethod.POST.toString(), callback);
	}

	/**
	 * Deletes the upload named by its uid.
	 */
	public void delete(SimpleCallback callback) {
		new RequestDispatcher(this, "deleteUploadedFile", "/" + Config.apiVersion + "/uploads/" + uploadUid,
				BuiltClient.requestHeaders(), null, ServiceType.BUILTAPI.toString(), HttpMethod.DELETE.toString(), callback);
	}

	void onDeleted() {
		uploadUid = null;
		fileName = null;
		contentType = null;
		fileSize = null;
		json = null;
		url = null;
		createdAt = null;
		tags = null;
	}

	JSONObject toJSON() {
		return json == null ? new JSONObject() : json;
	}
}
