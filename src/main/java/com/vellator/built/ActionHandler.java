package com.vellator.built;

import org.json.JSONObject;

/**
 * Errors arrive through onRequestComplete, and successes with a non-null response arrive through
 * onObjectLoaded.
 */
public interface ActionHandler {

  /**
   * Called when the request has received a non-null response.
   */
  public void onObjectLoaded(ApiRequest request);

  /**
   * Called with the response body, status code and callback of a request.
   */
  public void onRequestComplete(JSONObject requestResponse, int statusCode, RequestCallback requestCallback);

}
