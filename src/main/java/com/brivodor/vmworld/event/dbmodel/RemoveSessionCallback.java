/*
 * Handles the server's reply to removing a session from the schedule. All request data comes from
 * the RemoveSessionClickListener that made the call; its package-private fields supply the
 * context, session id, list position, database helper and player-state listener. A reply that
 * passes the nested api.response checks either shows the server's failure message, or clears the
 * scheduled flag locally, informs the listener, sends three refresh broadcasts and refreshes the
 * widget. Failures toast a message and call onError. onAlways reports onPlayerStop and dismisses
 * the dialog.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p/>
 * RemoveSessionCallback is used to remove session from schedule
 */

class RemoveSessionCallback extends CloudCallListener {

    private final RemoveSessionClickListener clickListener;
    /**
     * Dialog shown by the click listener before the call; it is only dismissed here.
     */
    private final ProgressDialog progressDialog;

    RemoveSessionCallback(RemoveSessionClickListener clickListener, ProgressDialog
            progressDialog) {
        this.clickListener = clickListener;
        this.progressDialog = progressDialog;

    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());

            // If "api", "response" or "$" is missing or JSON-null, nothing happens: no toast, no
            // database change and no listener call.
            if (!jsonObject.isNull("api")) {
                jsonObject = jsonObject.getJSONObject("api");

                if (!jsonObject.isNull("response")) {
                    jsonObject = jsonObject.getJSONObject("response");

                    if (!jsonObject.isNull("$")) {
                        JSONObject textResponse = jsonObject.getJSONObject("$");
                        String code;
                        // A missing code counts as "1", so a non-blank message alone rejects the
                        // removal. Code "0" accepts it whatever the message says.
                        if (textResponse.isNull("code")) {
                            code = "1";
                        } else {
                            code = textResponse.getString("code");
                        }
                        String msg = "";

                        if (!jsonObject.isNull("_")) {
                            msg = jsonObject.getString("_");
                        }

                        if (msg != null && msg.trim().length() > 0 && !code.equals("0")) {
                            Toast.makeText(clickListener.context, msg, Toast.LENGTH_LONG).show();
                        } else {

                            // Status 0 takes the session off the local schedule. The same id and 0
                            // go to the listener and to all three broadcasts.
                            clickListener.queryOrm.updateMySchedule(clickListener._id, 0);

                            //notify the listener
                            clickListener.listener.onPlayerUpdate("MYSCHEDULE", clickListener._id, clickListener.position, 0);

                            clickListener.listener.onPlayerStart();

                            Intent intent = new Intent("VMworld_session_action");
                            intent.putExtra("isMySession", 0);
                            intent.putExtra("id", clickListener._id);
                            intent.putExtra("notify", true);
                            clickListener.context.sendBroadcast(intent);

                            Toast.makeText(clickListener.context, clickListener.context.getResources().getString(R.string
                                            .session_has_been_remove_text),
                                    Toast.LENGTH_LONG).show();

                            Intent dayIntent = new Intent("session_day_details_action");
                            dayIntent.putExtra("isMySession", 0);
                            dayIntent.putExtra("id", clickListener._id);
                            clickListener.context.sendBroadcast(dayIntent);

                            Intent favouriteIntent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
                            favouriteIntent.putExtra("isMySession", 0);
                            favouriteIntent.putExtra("id", clickListener._id);
                            favouriteIntent.putExtra("notify", true);
                            clickListener.context.sendBroadcast(favouriteIntent);

                            clickListener.queryOrm.updateWidget(clickListener.context);

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions show the generic message and notify the listener. Steps already done are not undone.
            e.printStackTrace();
            Toast.makeText(clickListener.context, clickListener.context.getResources()
                            .getString(R.string.some_error_occurred_text),
                    Toast.LENGTH_SHORT).show();
            // Unlike a rejected reply, a parse exception also reaches the listener's onError.
            clickListener.listener.onError();
        }

    }

    @Override
    public void onError(RequestFailure requestFailure) {
        // The error text comes from the "error" entry: the first element of an array (an empty
        // string for an empty array) or the value's string form. Otherwise the generic message is
        // shown.
        if (requestFailure.data != null && requestFailure.data.size() > 0
                && requestFailure.data.get("error") != null) {

            if (requestFailure.data.get("error") instanceof JSONArray) {
                JSONArray error = (JSONArray) requestFailure.data.get("error");
                Toast.makeText(clickListener.context, error.optString(0).toString(),
                        Toast.LENGTH_SHORT).show();
            } else {

                Toast.makeText(clickListener.context, requestFailure.data.get("error").toString(),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(clickListener.context, clickListener.context.getResources()
                            .getString(R.string.some_error_occurred_text),
                    Toast.LENGTH_SHORT).show();
        }

        clickListener.listener.onError();

    }

    @Override
    public void onAlways() {
        // The listener hears onPlayerStop before the dialog is dismissed. Exceptions from
        // dismissal are swallowed.
        clickListener.listener.onPlayerStop();

        try {
            progressDialog.dismiss();

        } catch (Exception e) {

        }
    }
}
