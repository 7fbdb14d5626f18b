/*
 * Handles the server's reply to a request that removes a session from My Schedule. It reads the
 * session id, position, player listener, fragment and both button layouts from the
 * RemoveSessionConfirmListener that sent the request. On success it marks the session as removed
 * in the local database, notifies the listener, broadcasts the change, shows the add button again
 * and refreshes the widget. Rejections and failures show a toast, and onAlways stops the listener
 * and then dismisses the progress dialog opened by the confirm listener.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class RemoveSessionCallback extends CloudCallListener {
    /**
     * The confirm listener that made the call; every session detail this callback uses is reached
     * through its fields.
     */
    final RemoveSessionConfirmListener listener;
    final ProgressDialog progressDialog;

    RemoveSessionCallback(RemoveSessionConfirmListener listener2, ProgressDialog dialog) {
        this.listener = listener2;
        this.progressDialog = dialog;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            JSONObject root = new JSONObject(result.toString());
            if (!root.isNull("api")) {
                JSONObject api = root.getJSONObject("api");
                if (!api.isNull("response")) {
                    JSONObject response = api.getJSONObject("response");
                    if (!response.isNull("$")) {
                        JSONObject status = response.getJSONObject("$");
                        // A missing code counts as "1" and a missing message as "", so only a
                        // non-blank message with a code other than "0" is a rejection; for example
                        // code "2" with message "" still removes the session.
                        String code = status.isNull("code") ? "1" : status.getString("code");
                        String message = response.isNull("_") ? "" : response.getString("_");
                        // A message with a non-zero code means the server rejected the request
                        if (message != null && message.trim().length() > 0 && !code.equals("0")) {
                            Toast.makeText(this.listener.fragment.context, message, Toast.LENGTH_LONG).show();
                        } else {
                            // 0 marks the session as not in My Schedule, the value the add
                            // callback sets to 1.
                            this.listener.fragment.db.updateMySchedule(this.listener.sessionTimeId, 0);
                            this.listener.callback.onPlayerUpdate("MYSCHEDULE", this.listener.sessionTimeId, this.listener.position, 0);
                            this.listener.callback.onPlayerStart();
                            // The same three broadcasts as the add path, now with isMySession 0;
                            // the day-details one again has no notify extra.
                            Intent sessionAction = new Intent("VMworld_session_action");
                            sessionAction.putExtra("isMySession", 0);
                            sessionAction.putExtra("id", this.listener.sessionTimeId);
                            sessionAction.putExtra("notify", true);
                            this.listener.fragment.context.sendBroadcast(sessionAction);
                            Toast.makeText(this.listener.fragment.context, this.listener.fragment.context.getResources().getString(R.string.session_has_been_remove_text), Toast.LENGTH_LONG).show();
                            // The add button becomes visible again so the user can re-add the
                            // session from this screen.
                            this.listener.addSessionLayout.setVisibility(View.VISIBLE);
                            this.listener.removeSessionLayout.setVisibility(View.GONE);
                            Intent dayDetailsAction = new Intent("session_day_details_action");
                            dayDetailsAction.putExtra("isMySession", 0);
                            dayDetailsAction.putExtra("id", this.listener.sessionTimeId);
                            this.listener.fragment.context.sendBroadcast(dayDetailsAction);
                            Intent refreshAction = new Intent("com.brivodor.vmworld.event.refresh_my_session");
                            refreshAction.putExtra("isMySession", 0);
                            refreshAction.putExtra("id", this.listener.sessionTimeId);
                            refreshAction.putExtra("notify", true);
                            this.listener.fragment.context.sendBroadcast(refreshAction);
                            this.listener.fragment.updateWidget();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse or UI exceptions show a generic error, and only the steps done before the
            // exception take effect.
            Toast.makeText(this.listener.fragment.context, this.listener.fragment.context.getResources().getString(R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onError(RequestFailure failure) {
        // This method has no null-message check and no TLS case: every failure reaches the toast
        // logic, and failure.data alone decides the text.
        HashMap errorDetails = failure.data;
        if (errorDetails != null && errorDetails.size() > 0 && errorDetails.get("error") != null) {
            // A JSONArray error shows its first element, and any other error object is shown
            // through toString.
            if (errorDetails.get("error") instanceof JSONArray) {
                JSONArray errors = (JSONArray) errorDetails.get("error");
                Toast.makeText(this.listener.fragment.context, errors.optString(0).toString(), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.listener.fragment.context, errorDetails.get("error").toString(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.listener.fragment.context, this.listener.fragment.context.getResources().getString(R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
        }

        // The listener's onError runs after the toast for every failure.
        this.listener.callback.onError();
    }

    @Override
    public final void onAlways() {
        // The listener is stopped before the dismiss, so an exception from dismiss, which is
        // swallowed, cannot skip it.
        this.listener.callback.onPlayerStop();

        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {
            ;
        }

    }
}
