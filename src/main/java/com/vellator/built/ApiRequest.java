package com.vellator.built;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.NoCache;

import com.vellator.built.utilities.BaseJsonRequest;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * One HTTP request of the client, sent with Volley over OkHttp. The answer goes to the handler:
 * a JSON body through onObjectLoaded, an error through onRequestComplete.
 */
final class ApiRequest {

	private static RequestQueue queue;

	JSONObject response;
	ActionHandler handler;
	Header[] headers;
	int statusCode;
	RequestCallback callback;
	BaseJsonRequest request;

	ApiRequest(ActionHandler handler, Header[] headers, RequestCallback callback) {
		this.handler = handler;
		this.headers = headers == null ? new Header[0] : headers;
		this.callback = callback;
	}

	private static synchronized RequestQueue queue() {
		if (queue == null) {
			queue = new RequestQueue(new NoCache(), new BasicNetwork(new OkHttpStack()));
			queue.start();
		}
		return queue;
	}

	/**
	 * Sends the request: a JSON body, or the file as multipart form data when one is given.
	 */
	void send(String url, String httpVerb, JSONObject body, File file) {
		if (file != null) {
			request = new UploadRequest(this, url, file, new SuccessListener(this), new RequestErrorListener(this));
		} else {
			request = new BuiltJsonRequest(this, url, body, new SuccessListener(this), new RequestErrorListener(this));
			request.setMethod(methodOf(httpVerb));
		}
		request.setShouldCache(false);
		queue().add(request);
	}

	private static int methodOf(String httpVerb) {
		if ("PUT".equalsIgnoreCase(httpVerb)) {
			return Request.Method.PUT;
		} else if ("DELETE".equalsIgnoreCase(httpVerb)) {
			return Request.Method.DELETE;
		} else if ("POST".equalsIgnoreCase(httpVerb)) {
			return Request.Method.POST;
		}
		return Request.Method.GET;
	}
}
