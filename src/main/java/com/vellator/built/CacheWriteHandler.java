/*
 * Handles messages for an ApiRequestTask, either reporting the error stored on the task or
 * processing a successful response and then caching it. On success, saveResponse runs after
 * processResponse and reads request.responseJson at that point. The cache file holds one JSON
 * record with the url, a timestamp, the params, the response, an optional classUID and the
 * headers, and it replaces any earlier file at that path. A failure while writing is reported
 * through the task's callback as a RequestFailure.
 */
package com.vellator.built;

import android.os.Handler;
import android.os.Message;

import com.vellator.built.utilities.Logger;

import java.io.File;
import java.io.FileWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import org.json.JSONObject;

final class CacheWriteHandler extends Handler {

	final ApiRequestTask			request;

	CacheWriteHandler(ApiRequestTask request) {
		this.request = request;
	}

	@Override
	public final void handleMessage(Message msg) {
		// what 1 delivers a successful result, what 2 a failure
		if (this.request.callback != null) {
			if (msg.what == 2) {
				// The failure callback comes from msg.obj rather than request.callback, while the
				// error passed is the one stored on the task.
				RequestCallback requestCallback = (RequestCallback) msg.obj;
				requestCallback.onRequestFail(this.request.requestError);
			} else if (msg.what == 1) {

				ApiRequest apiRequest = (ApiRequest) msg.obj;
				this.request.processResponse(apiRequest);
				if (this.request.cacheFilePath != null) {
					// Saving networkCall response in cache
					saveResponse(this.request, this.request.responseJson);
				}
			}
		}
	}
	
	
	protected void saveResponse(ApiRequestTask request, JSONObject response) {
		try {
			JSONObject json = new JSONObject();
			JSONObject secondJsonObj = new JSONObject();
			JSONObject recordResponse = new JSONObject();
			
			JSONObject params = request.requestParams;
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getTimeZone("UTC"));
			cal.setTime(new Date());
			long lMilliseconds = cal.getTimeInMillis();

			secondJsonObj.put("url", request.url.toString().trim());
			secondJsonObj.put("timestamp", lMilliseconds);
			secondJsonObj.put("params", params);

			recordResponse = response;
			secondJsonObj.put("response", recordResponse);

			if (request.classUid != null) {
				secondJsonObj.put("classUID", request.classUid);
			}
			JSONObject jsonHeader = new JSONObject();

			// Header names become JSON keys, so a repeated name keeps only its last value.
			for (int i = 0, j = request.headers.length; i < j; i++) {
				jsonHeader.put(request.headers[i].getName(), request.headers[i].getValue());
			}
			secondJsonObj.put("header", jsonHeader);
			File file = new File(request.cacheFilePath);

			if(file.exists()){
				file.delete();
			}
			FileWriter fileWriter = new FileWriter(file);
			fileWriter.write(secondJsonObj.toString());
			fileWriter.flush();
			fileWriter.close();

		} catch (Exception e) {
			// Any exception while building or writing the record ends here, and the exception
			// itself is passed under the key "error".
			RequestFailure requestFailure = new RequestFailure();
			requestFailure.message = "Error while saving network call response.";
			HashMap<String, Object> errors = new HashMap<>();
			errors.put("error", e);
			requestFailure.data = errors;

			if (request.callback != null) {
				request.callback.onRequestFail(requestFailure);
			}
			Logger.d("BuiltURLConnectionRequest", e.toString());
		}
	}
}
