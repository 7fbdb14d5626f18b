package com.vellator.built;

import com.vellator.built.utilities.Logger;

import java.io.File;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Sends one API request over HTTP for a model object and hands the answer, wrapped as
 * {"statusCode", "body"}, to a ResponseHandler for that object on the main thread. An error
 * answer goes straight to the callback's onRequestFail.
 */
final class ApiRequestTask extends BackgroundTask<Object, Void, ApiRequest> implements ActionHandler {

	RequestCallback callback;
	RequestFailure requestError;
	/** Where to keep a copy of the answer; no answer is kept while this is null. */
	String cacheFilePath;
	JSONObject responseJson;
	JSONObject requestParams;
	String url;
	String classUid;
	Header[] headers;

	private Object model;
	private String methodLabel;
	private String httpVerb;

	ApiRequestTask() {
	}

	ApiRequestTask(InstallationModel installationModel) {
		this.model = installationModel;
	}

	ApiRequestTask(UploadedFileModel fileModel) {
		this.model = fileModel;
	}

	ApiRequestTask(SettingsModel settingsModel) {
		this.model = settingsModel;
	}

	ApiRequestTask(DeltaModel deltaModel) {
		this.model = deltaModel;
		this.classUid = deltaModel.classUid;
	}

	ApiRequestTask(DataItem dataItem) {
		this.model = dataItem;
		this.classUid = dataItem.classUid;
	}

	ApiRequestTask(QueryResponseTarget queryResponse) {
		this.model = queryResponse;
		this.classUid = queryResponse.classUid;
	}

	ApiRequestTask(DataLink dataLink) {
		this.model = dataLink;
	}

	/**
	 * @param url full URL
	 * @param methodLabel name of the call, which ResponseHandler dispatches on
	 * @param json request body, or null
	 * @param apiVersion version the caller asked for, or null
	 * @param serviceType the service addressed
	 * @param httpVerb GET, POST, PUT or DELETE
	 */
	void execute(String url, String methodLabel, JSONObject json, Header[] headers, String apiVersion,
			String serviceType, RequestCallback callback, String httpVerb) {
		this.url = url;
		this.methodLabel = methodLabel;
		this.requestParams = json;
		this.headers = headers;
		this.callback = callback;
		this.httpVerb = httpVerb;
		executeOnExecutor(serialExecutor);
	}

	@Override
	protected ApiRequest doInBackground(Object... params) {
		ApiRequest request = new ApiRequest(this, headers, callback);
		File file = null;
		if (model instanceof UploadedFileModel && ((UploadedFileModel) model).localPath != null
				&& "POST".equalsIgnoreCase(httpVerb)) {
			file = new File(((UploadedFileModel) model).localPath);
			if (!file.canRead()) {
				requestError = new RequestFailure();
				requestError.message = "Cannot read the file " + file.getPath() + ".";
				requestError.setStatus(ErrorCode.LOCAL_ERROR);
				return null;
			}
		}
		request.send(url, httpVerb, requestParams, file);
		return request;
	}

	/**
	 * On the main thread: a request that could not be sent reports its failure.
	 */
	@Override
	protected void onPostExecute(ApiRequest request) {
		if (request == null) {
			new CacheWriteHandler(this).obtainMessage(2, callback).sendToTarget();
		}
	}

	/**
	 * A JSON answer arrived (on the main thread).
	 */
	@Override
	public void onObjectLoaded(ApiRequest request) {
		request.statusCode = request.request.statusCode;
		new CacheWriteHandler(this).obtainMessage(1, request).sendToTarget();
	}

	/**
	 * An error answer arrived (on the main thread); without an error_code the HTTP status is the code.
	 */
	@Override
	public void onRequestComplete(JSONObject requestResponse, int statusCode, RequestCallback requestCallback) {
		requestError = AppConfig.buildError(requestResponse);
		if (requestError.code == 0) {
			requestError.code = statusCode;
		}
		new CacheWriteHandler(this).obtainMessage(2, requestCallback).sendToTarget();
	}

	/**
	 * Hands the answer to a ResponseHandler for the model object.
	 */
	void processResponse(ApiRequest request) {
		responseJson = request.response;
		try {
			JSONObject envelope = new JSONObject();
			envelope.put("statusCode", request.statusCode);
			envelope.put("body", request.response);
			new ResponseHandler(model, methodLabel, envelope, callback);
		} catch (Exception e) {
			Logger.error("ApiRequestTask", e.toString());
			RequestFailure failure = new RequestFailure();
			failure.message = e.toString();
			failure.setStatus(ErrorCode.PROCESSING_ERROR);
			if (callback != null) {
				callback.onRequestFail(failure);
			}
		}
	}
}
