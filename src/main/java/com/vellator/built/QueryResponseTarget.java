/*
 * Queries one class for objects whose fields equal the values given to where. fetch keeps the
 * callback, encodes the conditions into the URL and starts a RequestDispatcher with this object as
 * its target. The dispatcher then calls one of the three set*Result methods, each of which turns
 * the ObjectData results into DataItems, parses them into a BaseResponse and dispatches it to the
 * kept callback.
 */
package com.vellator.built;

import com.vellator.built.utilities.Config;
import com.vellator.built.utilities.HttpMethod;
import com.vellator.built.utilities.ServiceType;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * A query over the objects of one class: the objects whose fields equal the given values.
 */
public final class QueryResponseTarget implements DataCallback {

	String classUid;
	private final JSONObject query = new JSONObject();
	private ResultCallback2 callback;

	public QueryResponseTarget(String classUid) {
		this.classUid = classUid;
	}

	/**
	 * Keeps only objects whose field has this value.
	 */
	public void where(String key, Object value) {
		try {
			// A second condition on the same key replaces the first, because put overwrites it.
			query.put(key, JSONObject.wrap(value));
		} catch (Exception e) {
			// a key JSON cannot hold adds no condition
		}
	}

	/**
	 * Runs the query; the callback gets the result and then onComplete.
	 */
	public void fetch(ResultCallback2 callback) {
		this.callback = callback;
		try {
			// The conditions travel URL-encoded in one parameter; where("age", 30) gives
			// ?query=%7B%22age%22%3A30%7D.
			String url = "/" + Config.apiVersion + "/classes/" + classUid + "/objects?query="
					+ URLEncoder.encode(query.toString(), "UTF-8");
			new RequestDispatcher(this, "getBuiltQueryObject", url, BuiltClient.requestHeaders(), null, Config.apiVersion,
					ServiceType.BUILTAPI.toString(), HttpMethod.GET.toString(), callback);
		} catch (Exception e) {
			RequestFailure failure = new RequestFailure();
			failure.message = e.toString();
			failure.setStatus(ErrorCode.LOCAL_ERROR);
			// Encoding or request setup errors are reported as LOCAL_ERROR instead of being
			// thrown.
			if (callback != null) {
				callback.onRequestFail(failure);
			}
		}
	}

	private List<DataItem> items(List<Object> result) {
		List<DataItem> items = new ArrayList<DataItem>();
		for (int i = 0; result != null && i < result.size(); i++) {
			// Entries that are not ObjectData are skipped, and a null result gives an empty list.
			if (result.get(i) instanceof ObjectData) {
				items.add(DataItem.fromData(classUid, (ObjectData) result.get(i)));
			}
		}
		return items;
	}

	@Override
	public void setQueryResult(List<Object> result, JSONObject response) {
		BaseResponse answer = new BaseResponse();
		answer.parseResponse(response, items(result));
		if (callback != null) {
			callback.dispatch(answer);
		}
	}

	@Override
	public void setClassUid(Object classUid, String message) {
		// A null uid leaves the current class unchanged.
		if (classUid != null) {
			this.classUid = classUid.toString();
		}
	}

	@Override
	public void setRoleResult(List<Object> result, ArrayList<DataGroup> groups, JSONObject response) {
		BaseResponse answer = new BaseResponse();
		// Role results also carry the parsed groups along with the object items.
		answer.parseWithGroups(response, groups, items(result));
		if (callback != null) {
			callback.dispatch(answer);
		}
	}

	@Override
	public void setUserResult(List<Object> result, ArrayList<DataLink> links, JSONObject response) {
		BaseResponse answer = new BaseResponse();
		answer.parseWithLinks(response, links, items(result));
		if (callback != null) {
			callback.dispatch(answer);
		}
	}
}
