/*
 * Handles the server's reply to a request that adds one session to My Schedule. On a success reply
 * it marks the session as added in the local database, notifies the player listener, broadcasts
 * the change to other screens, shows the remove button in place of the add button and refreshes
 * the widget. A rejection or a failure shows a message instead. The caller passes in the fragment,
 * session id, list position, both button layouts and the progress dialog, so the reply updates the
 * same row and view that started the request.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class AddSessionCallback extends CloudCallListener {
    final SessionDetailFragment fragment;
    final String sessionTimeId;
    final OnPlayerStateListener callback;
    /**
     * List position of the session, passed back through onPlayerUpdate so the caller can refresh
     * that row.
     */
    final int position;
    final RelativeLayout addSessionLayout;
    final RelativeLayout removeSessionLayout;
    final ProgressDialog progressDialog;

    AddSessionCallback(SessionDetailFragment fragment, String sessionTimeId, OnPlayerStateListener callback, int position,
                       RelativeLayout addSessionLayout, RelativeLayout removeSessionLayout, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.sessionTimeId = sessionTimeId;
        this.callback = callback;
        this.position = position;
        this.addSessionLayout = addSessionLayout;
        this.removeSessionLayout = removeSessionLayout;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        try {
            // The reply must nest a "$" status object and a "_" message under api.response; if
            // api, response or "$" is missing or null, nothing is shown and the schedule is left
            // unchanged.
            JSONObject root = new JSONObject(result.toString());
            if (!root.isNull("api")) {
                JSONObject api = root.getJSONObject("api");
                if (!api.isNull("response")) {
                    JSONObject response = api.getJSONObject("response");
                    if (!response.isNull("$")) {
                        JSONObject status = response.getJSONObject("$");
                        // A missing code counts as "1" and a missing message as "", so a reply
                        // without a message always counts as success; for example code "1" with
                        // message "" takes the else branch, and so does code "0" with any message.
                        String code = status.isNull("code") ? "1" : status.getString("code");
                        String message = response.isNull("_") ? "" : response.getString("_");
                        // A message with a non-zero code means the server rejected the request
                        if (message != null && message.trim().length() > 0 && !code.equals("0")) {
                            Toast.makeText(this.fragment.context, message, Toast.LENGTH_LONG).show();
                        } else {
                            // The value 1 marks the session as added; the remove callback makes
                            // the same call with 0.
                            this.fragment.db.updateMySchedule(this.sessionTimeId, 1);
                            this.callback.onPlayerUpdate("MYSCHEDULE", this.sessionTimeId, this.position, 1);
                            this.callback.onPlayerStart();
                            // Three broadcasts carry the session id and isMySession 1 to other
                            // screens; the first and third also set notify, the day-details one
                            // does not.
                            Intent sessionAction = new Intent("VMworld_session_action");
                            sessionAction.putExtra("isMySession", 1);
                            sessionAction.putExtra("notify", true);
                            sessionAction.putExtra("id", this.sessionTimeId);
                            this.fragment.context.sendBroadcast(sessionAction);
                            Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.session_has_been_added_text), Toast.LENGTH_LONG).show();
                            // Swapping the two layouts lets the same screen offer removal next
                            // without being reloaded.
                            this.addSessionLayout.setVisibility(View.GONE);
                            this.removeSessionLayout.setVisibility(View.VISIBLE);
                            Intent dayDetailsAction = new Intent("session_day_details_action");
                            dayDetailsAction.putExtra("isMySession", 1);
                            dayDetailsAction.putExtra("id", this.sessionTimeId);
                            this.fragment.context.sendBroadcast(dayDetailsAction);
                            Intent refreshAction = new Intent("com.brivodor.vmworld.event.refresh_my_session");
                            refreshAction.putExtra("isMySession", 1);
                            refreshAction.putExtra("id", this.sessionTimeId);
                            refreshAction.putExtra("notify", true);
                            this.fragment.context.sendBroadcast(refreshAction);
                            this.fragment.updateWidget();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or UI exception shows a generic error, and the success steps after it are
            // skipped.
            Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public final void onError(RequestFailure failure) {
        // With a null message no text is shown, but the listener's onError below still runs.
        if (failure.message != null) {
            // A TLS handshake failure gets a network-issue dialog instead of a short toast.
            if (failure.message.contains("javax.net.ssl.SSLHandshakeException")) {
                AppUtilities.showMessageDialog(this.fragment.context.getString(R.string.network_issue_text), this.fragment.context);
            } else {
                HashMap errorDetails = failure.data;
                if (errorDetails != null && errorDetails.size() > 0 && errorDetails.get("error") != null) {
                    // The error entry is either a JSONArray, whose first element is shown
                    // (optString gives "" for an empty array), or any other object, shown through
                    // toString.
                    if (errorDetails.get("error") instanceof JSONArray) {
                        JSONArray errors = (JSONArray) errorDetails.get("error");
                        Toast.makeText(this.fragment.context, errors.optString(0).toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this.fragment.context, errorDetails.get("error").toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.some_error_occurred_text), Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Runs for every failure, including one with no message, so the listener can always leave
        // its busy state.
        this.callback.onError();
    }

    @Override
    public final void onAlways() {
        try {
            // dismiss can throw IllegalArgumentException when the dialog's view is no longer
            // attached to the window; both catches swallow any exception so that onPlayerStop
            // below still runs.
            this.progressDialog.dismiss();
        } catch (IllegalArgumentException e) {
            ;
        } catch (Exception e) {
            ;
        }

        this.callback.onPlayerStop();
    }
}
