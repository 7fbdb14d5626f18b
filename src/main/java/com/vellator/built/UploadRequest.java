/*
 * Builds a multipart POST body for one file once, in the constructor. Volley is then given that
 * body, a content type naming the same boundary and the owner ApiRequest's headers. The body has
 * one part: its header lines, the file bytes and a closing boundary.
 */
package com.vellator.built;

import com.android.volley.Request;
import com.android.volley.Response;

import com.vellator.built.utilities.BaseJsonRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley request that posts one file as multipart form data, part "upload[upload]".
 */
final class UploadRequest extends BaseJsonRequest {

	private final ApiRequest owner;
	/**
	 * The same boundary string is used both in the body and in getBodyContentType, so the two
	 * always match.
	 */
	private final String boundary = "BuiltUpload" + Long.toHexString(System.nanoTime());
	private final byte[] body;

	UploadRequest(ApiRequest owner, String url, File file, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(url, null, listener, errorListener);
		this.owner = owner;
		setMethod(Request.Method.POST);
		this.body = multipart(file);
	}

	private byte[] multipart(File file) {
		try {
			// The type is guessed from the file name; when no type is found,
			// application/octet-stream is used.
			String type = URLConnection.guessContentTypeFromName(file.getName());
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			out.write(("--" + boundary + "\r\n"
					+ "Content-Disposition: form-data; name=\"upload[upload]\"; filename=\"" + file.getName() + "\"\r\n"
					+ "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
			FileInputStream in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
			in.close();
			out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
			return out.toByteArray();
		} catch (IOException e) {
			// A read failure leaves the body null.
			return null;
		}
	}

	@Override
	public Map<String, String> getHeaders() {
		HashMap<String, String> headers = new HashMap<String, String>();
		// Headers are copied from the owner on each call; if a name appears twice, the later value
		// wins.
		for (int i = 0; i < owner.headers.length; i++) {
			headers.put(owner.headers[i].getName(), owner.headers[i].getValue());
		}
		return headers;
	}

	@Override
	public String getBodyContentType() {
		return "multipart/form-data; boundary=" + boundary;
	}

	@Override
	public byte[] getBody() {
		return body;
	}
}
