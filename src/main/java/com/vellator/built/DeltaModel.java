package com.vellator.built;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.DateParser;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.ServiceType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * Asks for the objects of one class created, updated or deleted since a time.
 */
public final class DeltaModel implements DataCallback {

	String classUid;
	private String since;
	private final JSONObject query = new JSONObject();
	private ResultCallback callback;

	public DeltaModel(String classUid) {
		this.classUid = classUid;
	}

	/**
	 * The time to look back to, as yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC.
	 */
	public void setSince(String since) {
		this.since = since;
	}

	public void setSince(Calendar since) {
		this.since = since == null ? null : DateParser.format(since);
	}

	/**
	 * Limits the changes to objects whose field has this value.
	 */
	public void where(String key, Object value) {
		try {
			query.put(key, JSONObject.wrap(value));
		} catch (Exception e) {
			// a key JSON cannot hold adds no condition
		}
	}

	/**
	 * Runs the request; the callback gets the changes, or the failure, and then onAlways.
	 */
	public void fetch(ResultCallback callback) {
		this.callback = callback;
		try {
			StringBuilder url = new StringBuilder("/" + Config.apiVersion + "/classes/" + classUid + "/objects");
			url.append("?since=").append(URLEncoder.encode(since == null ? "" : since, "UTF-8"));
			if (query.length() > 0) {
				url.append("&query=").append(URLEncoder.encode(query.toString(), "UTF-8"));
			}
			new RequestDispatcher(this, "BuiltDelta", url.toString(), BuiltClient.requestHeaders(), null,
					ServiceType.BUILTAPI.toString(), HttpMethod.GET.toString(), callback);
		} catch (Exception e) {
			RequestFailure failure = new RequestFailure();
			failure.message = e.toString();
			failure.setStatus(ErrorCode.LOCAL_ERROR);
			if (callback != null) {
				callback.onRequestFail(failure);
			}
		}
	}

	@Override
	public void setQueryResult(List<Object> result, JSONObject response) {
		if (callback != null) {
			callback.onSuccess(new ResponseData(classUid, response));
			callback.always();
		}
	}

	@Override
	public void setClassUid(Object classUid, String message) {
		if (classUid != null) {
			this.classUid = classUid.toString();
		}
	}

	@Override
	public void setRoleResult(List<Object> result, ArrayList<DataGroup> group, JSONObject response) {
		setQueryResult(result, response);
	}

	@Override
	public void setUserResult(List<Object> result, ArrayList<DataLink> group, JSONObject response) {
		setQueryResult(result, response);
	}
}
