/*
 * Turns a Volley error into a JSON response on the owning request and passes it to the handler,
 * together with a status code and the request's callback.
 */
package com.vellator.built;

import org.json.JSONException;
import org.json.JSONObject;

import com.vellator.built.utilities.Config;

final class RequestErrorListener implements com.android.volley.Response.ErrorListener {
  final ApiRequest owner;
  RequestErrorListener(ApiRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void onErrorResponse(com.android.volley.VolleyError volleyError) {
    try {
      com.android.volley.NetworkResponse networkResponse = volleyError.networkResponse;

      if (networkResponse != null) {
        // The bytes are decoded as UTF-8; if they do not form a JSON object, the raw text is
        // reported under "error_message".
        String jsonString = new String(networkResponse.data, "utf-8");
        try {
          owner.response = new JSONObject(jsonString);
        } catch (JSONException parseError) {
          owner.response = new JSONObject();
          owner.response.put("error_message", jsonString);
        }
        // The status code comes from the server reply here; the branch below has no reply and
        // reuses owner.statusCode.
        owner.handler.onRequestComplete(owner.response, networkResponse.statusCode, owner.callback);
      } else if (volleyError.getMessage() != null) {
        owner.response = new JSONObject();
        owner.response.put("error_message", volleyError.getMessage());
        owner.handler.onRequestComplete(owner.response, owner.statusCode, owner.callback);
      }

    } catch (Exception e) {
      e.toString();
      if (Config.debug) {
      }
    }
  }
}
