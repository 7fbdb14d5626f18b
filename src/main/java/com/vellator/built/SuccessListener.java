/*
 * Stores a Volley success reply on the owning request and notifies its handler only when that
 * reply is non-null.
 */
package com.vellator.built;

import org.json.JSONObject;

final class SuccessListener implements com.android.volley.Response.Listener {
  final ApiRequest owner;
  SuccessListener(ApiRequest owner) {
    this.owner = owner;
  }

  @Override
  public final void onResponse(Object response) {
    owner.response = (JSONObject) response;
    if (owner.response != null) {
      owner.handler.onObjectLoaded(owner);
    }
  }
}
