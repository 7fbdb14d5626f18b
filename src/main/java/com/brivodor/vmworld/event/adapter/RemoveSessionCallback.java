/*
 * Handles the server reply to a removeSession call started by RemoveSessionClickListener, reading
 * the session id, row position, layouts, listener and adapter through that parent. A success reply
 * marks the session as not scheduled in the local db, notifies the OnPlayerStateListener,
 * broadcasts the change and swaps the add and remove layouts. A failed reply shows the server's
 * message instead. onError reports the failure and calls the listener's onError, and onAlways ends
 * the progress state and closes the dialog the parent opened.
 */
package com.brivodor.vmworld.event.adapter;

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
     * The parent shows this dialog before the call, and onAlways closes it.
     */
    final ProgressDialog progressDialog;
    /**
     * Source of sessionId, position, addLayout, removeLayout, scheduleListener and pagerAdapter
     * for every handler here.
     */
    final RemoveSessionClickListener parent;

    RemoveSessionCallback(
            RemoveSessionClickListener parent,
            ProgressDialog progressDialog) {
        this.parent = parent;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            // The reply is expected as api, then response, where response holds a "$" object with
            // code and a "_" message. If api, response or "$" is missing or null, none of the
            // nested handling runs and only the refresh broadcast below is sent.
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

                        // The reply counts as success when the message is null or blank, or when
                        // code is "0". For example, code "0" with message "busy" still counts as
                        // success, while code "2" with message "busy" shows "busy" in a toast.
                        if (message == null || message.trim().length() <= 0 || code != null && code.equals("0")) {
                            //update the local db to my schedule
                            this.parent.pagerAdapter.queryOrm.updateMySchedule(this.parent.sessionId, 0);

                            //updating the session time list
                            this.parent.scheduleListener.onPlayerUpdate("MYSCHEDULE",this.parent.sessionId,this.parent.position,0);
                            this.parent.scheduleListener.onPlayerStart();
                            // The broadcast carries isMySession 0 and notify true, matching the 0
                            // written to the local db and sent to onPlayerUpdate above.
                            Intent intent = new Intent("VMworld_session_action");
                            intent.putExtra("isMySession", 0);
                            intent.putExtra("notify", true);
                            this.parent.pagerAdapter.context.sendBroadcast(intent);

                            Toast.makeText(
                                    this.parent.pagerAdapter.context,
                                    this.parent.pagerAdapter.context.getResources().getString(R.string.session_has_been_remove_text),
                                    Toast.LENGTH_LONG)
                                    .show();

                            // remove from my scheduler
                            this.parent.addLayout.setVisibility(View.VISIBLE);
                            this.parent.removeLayout.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(
                                    this.parent.pagerAdapter.context,
                                    message,
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while parsing or walking the JSON, such as a non-object where an
            // object is expected, ends in a generic error toast.
            Toast.makeText(
                    this.parent.pagerAdapter.context,
                    this.parent.pagerAdapter.context.getResources().getString(R.string.some_error_occurred_text),
                    Toast.LENGTH_SHORT).show();
        }

        // This broadcast is sent after every onSuccess, whether the reply succeeded, failed, was
        // incomplete or threw.
        Intent intent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
        intent.putExtra("notify", true);
        this.parent.pagerAdapter.context.sendBroadcast(intent);
    }

    @Override
    public void onError(RequestFailure requestFailure) {
        // Error text comes from the "error" entry of requestFailure.data: its first element when
        // it is a JSONArray, otherwise its string form.
        HashMap errors = requestFailure.data;
        // A null data map or a missing error entry falls back to the generic error text;
        // requestFailure.message is not examined here.
        if (errors != null && errors.get("error") != null) {
            if (errors.get("error") instanceof JSONArray) {
                JSONArray jsonArray = (JSONArray) errors.get("error");
                Toast.makeText(
                        this.parent.pagerAdapter.context, jsonArray.optString(0).toString(),
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(
                        this.parent.pagerAdapter.context, errors.get("error").toString(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(
                    this.parent.pagerAdapter.context,
                    this.parent.pagerAdapter
                            .context
                            .getResources().getString(
                                    R.string.some_error_occurred_text),
                    Toast.LENGTH_SHORT).show();
        }
        // The listener is told about the failure after the toast, on every path.
        this.parent.scheduleListener.onError();
    }

    @Override
    public void onAlways() {
        // Here onPlayerStop runs before the dismiss, the reverse of the add path; dismiss failures are
        // ignored.
        this.parent.scheduleListener.onPlayerStop();
        try {
            this.progressDialog.dismiss();
        } catch (Exception e) {

        }
    }
}
