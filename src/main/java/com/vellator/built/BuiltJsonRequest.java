/*
 * A Volley JSON request that sends the owning request's headers along with a JSON content type;
 * the body and listeners go to the base class unchanged.
 */
package com.vellator.built;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.vellator.built.utilities.BaseJsonRequest;

final class BuiltJsonRequest extends BaseJsonRequest {
  final ApiRequest owner;
  BuiltJsonRequest(ApiRequest owner, String api, JSONObject object, com.android.volley.Response.Listener jsonObjectListener, com.android.volley.Response.ErrorListener errorListener) {
    super(api, object, jsonObjectListener, errorListener);
    this.owner = owner;
  }

  // Request headers: the owner's headers plus the JSON content type
  @Override
  public final Map<String, String> getHeaders() {
    final HashMap<String, String> headers = new HashMap<String, String>();
    final int count = this.owner.headers.length;

    for (int i = 0; i < count; i++) {
      headers.put(this.owner.headers[i].getName(), this.owner.headers[i].getValue());
    }
    // Put after the copied headers, so it replaces an owner header whose key is exactly
    // "Content-Type"; HashMap keys are case-sensitive.
    headers.put("Content-Type", "application/json");

    return headers;
  }
}
