package com.vellator.built.utilities;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Volley JSON request whose HTTP method can be set after construction and which keeps the status
 * code of the answer. An empty answer body reads as an empty object.
 */
public class BaseJsonRequest extends JsonObjectRequest {

	private int method;

	/** Status code of the last answer parsed. */
	public volatile int statusCode;

	public BaseJsonRequest(String url, JSONObject body, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(url, body, listener, errorListener);
		this.method = super.getMethod();
	}

	/**
	 * One of com.android.volley.Request.Method.
	 */
	public final void setMethod(int method) {
		this.method = method;
	}

	@Override
	public int getMethod() {
		return method;
	}

	@Override
	protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
		statusCode = response.statusCode;
		try {
			String text = response.data == null ? "" : new String(response.data, "UTF-8").trim();
			return Response.success(text.length() == 0 ? new JSONObject() : new JSONObject(text), null);
		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}
}
