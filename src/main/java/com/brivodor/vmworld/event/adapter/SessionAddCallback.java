/*
 * Handles the server reply to an add-to-schedule request and keeps everything it needs in its own
 * fields rather than through a parent. On a success reply it writes 1 to the local schedule flag,
 * notifies the OnPlayerStateListener, broadcasts the change, hides addLayout and shows
 * removeLayout. A failed reply shows the server's message in a toast. onError shows either a
 * dialog or a toast depending on the failure, and onAlways closes the progress dialog before
 * calling onPlayerStop.
 */
package com.brivodor.vmworld.event.adapter;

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

final class SessionAddCallback extends CloudCallListener {
    final String sessionId;
    final int position;
    final RelativeLayout addLayout;
    /**
     * The constructor names this parameter parent; it receives onPlayerUpdate, onPlayerStart,
     * onError and onPlayerStop.
     */
    final OnPlayerStateListener scheduleListener;
    final ProgressDialog progressDialog;
    final RelativeLayout removeLayout;
    final SessionDetailPagerAdapter pagerAdapter;

    SessionAddCallback(
            SessionDetailPagerAdapter pagerAdapter,
            String sessionId,
            OnPlayerStateListener parent,
            int position,
            RelativeLayout addLayout,
            RelativeLayout removeLayout,
            ProgressDialog progressDialog) {
        this.pagerAdapter = pagerAdapter;
        this.sessionId = sessionId;
        this.scheduleListener = parent;
        this.position = position;
        this.addLayout = addLayout;
        this.removeLayout = removeLayout;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            // The reply has the same shape as on the remove path: api, then response, then its "$"
            // object for code and its "_" text. A missing level skips all handling except the
            // refresh broadcast at the end.
            JSONObject jsonObject = new JSONObject(o.toString());
            if (!jsonObject.isNull("api")) {
                jsonObject = jsonObject.getJSONObject("api");
                if (!jsonObject.isNull("response")) {
                    jsonObject = jsonObject.getJSONObject("response");
                    if (!jsonObject.isNull("$")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("$");
                        String code = "1";
                        if (!jsonObject1.isNull("code")) {
                            code = jsonObject1.getString("code");
                        }

                        String message = "";
                        if (!jsonObject.isNull("_")) {
                            message = jsonObject.getString("_");
                        }

                        // The reply counts as success when message is null or blank, or when code
                        // is exactly "0". A reply with no "$".code keeps the default "1", so it
                        // counts as success only when the message is blank.
                        if (message == null || message.trim().length() <= 0 || code != null && code.equals("0")) {
                            //update the local db to my schedule
                            this.pagerAdapter.queryOrm.updateMySchedule(this.sessionId, 1);
                            //updating the session time list
                            this.scheduleListener.onPlayerUpdate("MYSCHEDULE",sessionId,this.position,1);
                            this.scheduleListener.onPlayerStart();
                            // isMySession 1 here matches the 1 written by updateMySchedule and
                            // sent to onPlayerUpdate.
                            Intent intent = new Intent("VMworld_session_action");
                            intent.putExtra("isMySession", 1);
                            intent.putExtra("notify", true);
                            pagerAdapter.context.sendBroadcast(intent);

                            Toast.makeText(
                                    this.pagerAdapter.context,
                                    this.pagerAdapter.context.getResources().getString(R.string.session_has_been_added_text),
                                    Toast.LENGTH_LONG)
                                    .show();

                            // Session has been added to my schedule
                            this.addLayout.setVisibility(View.GONE);
                            this.removeLayout.setVisibility(View.VISIBLE);
                        } else {
                            // A non-zero code with a non-blank message leaves the layouts
                            // unchanged and only shows the message.
                            Toast.makeText(
                                    this.pagerAdapter.context,
                                    message,
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parsing or type errors in the reply give a generic error toast instead of
            // propagating.
            Toast.makeText(
                    this.pagerAdapter.context,
                    this.pagerAdapter.context.getResources().getString(R.string.some_error_occurred_text),
                    Toast.LENGTH_SHORT).show();
        }
        // This refresh broadcast goes out after every onSuccess, including failure replies and
        // caught exceptions.
        Intent intent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
        intent.putExtra("notify", true);
        pagerAdapter.context.sendBroadcast(intent);
    }

    @Override
    public void onError(RequestFailure requestFailure) {
        // With a null message nothing is shown at all, and only the listener's onError below runs.
        if (requestFailure.message != null) {
            // A message containing the SSL handshake exception name gets the network issue dialog
            // instead of a toast, and the data map is not read.
            if (requestFailure
                    .message
                    .contains("javax.net.ssl.SSLHandshakeException")) {
                AppUtilities
                        .showMessageDialog(
                                this.pagerAdapter.context
                                        .getString(R.string.network_issue_text),
                                this.pagerAdapter.context);
            } else {
                HashMap errors = requestFailure.data;
                if (errors != null && errors.get("error") != null) {
                    // An error given as a JSONArray shows only its first element; an error of any
                    // other type is shown through toString.
                    if (errors.get("error") instanceof JSONArray) {
                        JSONArray jsonArray = (JSONArray) errors
                                .get("error");
                        Toast.makeText(
                                this.pagerAdapter.context, jsonArray.optString(0)
                                        .toString(),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(
                                this.pagerAdapter.context,
                                errors.get("error")
                                        .toString(),
                                Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(
                            this.pagerAdapter.context,
                            this.pagerAdapter
                                    .context
                                    .getResources().getString(
                                            R.string.some_error_occurred_text),
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        // This runs on every error path, after whatever message was shown.
        this.scheduleListener.onError();
    }

    @Override
    public void onAlways() {
        try {
            // Any exception from dismiss is swallowed so that onPlayerStop below still runs.
            this.progressDialog.dismiss();
        } catch (IllegalArgumentException e1) {
        } catch (Exception e1) {
        }
        this.scheduleListener.onPlayerStop();
    }
}
