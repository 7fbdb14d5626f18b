/*
 * Handles the server's reply to toggling a session in the user's interests. The api.operation
 * field picks the direction. The database row is found by the session_id the server returns, while
 * the listener gets the _id given at construction. Each applied toggle updates the row, informs
 * the listener, shows an added or removed toast and sends a refresh broadcast. A second refresh
 * with notify=true is sent after every onSuccess, even when parsing fails. Request failures show a
 * generic toast and call onError. onAlways dismisses the dialog and reports onPlayerStop.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONObject;

/* *
 * ToggleInterestSessionCallback is used to Toggle session in my interest
 */

class ToggleInterestSessionCallback extends CloudCallListener {

    private final QueryOrm queryOrm;
    private final Context context;
    private final OnPlayerStateListener listener;
    /**
     * Identifier reported to the listener; the database update uses the reply's session_id
     * instead.
     */
    private final String _id;
    private final int position;
    private final ProgressDialog progressDialog;

    //Constructor
    ToggleInterestSessionCallback(QueryOrm queryOrm, Context context,
                                  OnPlayerStateListener listener, String _id, int position,
                                  ProgressDialog progressDialog) {
        this.queryOrm = queryOrm;
        this.context = context;
        this.listener = listener;
        this._id = _id;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());

            if (!jsonObject.isNull("api")) {
                JSONObject apiObject = jsonObject.getJSONObject("api");

                if (!apiObject.isNull("response")) {
                    jsonObject = apiObject.getJSONObject("response");

                    // If "api", "response" or "$" is missing, the update and the toasts are
                    // skipped, but the notify refresh at the end is still sent.
                    if (!jsonObject.isNull("$")) {
                        JSONObject textResponse = jsonObject.getJSONObject("$");

                        String code;

                        // A missing code counts as "1", so a non-blank message alone rejects the
                        // toggle. Code "0" accepts it whatever the message says.
                        if (textResponse.isNull("code")) {
                            code = "1";
                        } else {
                            code = textResponse.getString("code");
                        }

                        String msg = "";

                        if (jsonObject.isNull("_") == false) {
                            msg = jsonObject.getString("_");
                        }

                        if (msg != null && msg.trim().length() > 0 && !code.equals("0")) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        } else {

                            // Case-insensitive match on "Added". Any other value removes the
                            // interest, including a missing one, which optString returns as an
                            // empty string.
                            if (apiObject.optString("operation") != null && apiObject.optString("operation").equalsIgnoreCase("Added")) {
                                //add my interest, update the status of my interest to 1 i.e added
                                queryOrm.updateMyInterestSessionById(apiObject.optString("session_id"), 1); //(session_id,status)

                                //notify the listener
                                listener.onPlayerUpdate("MYINTEREST", _id, position, 1);

                                Toast.makeText(context, context.getResources().getString(R.string
                                                .session_interest_added_text),
                                        Toast.LENGTH_LONG).show();
                            } else {
                                //remove my interest, update the status of my interest to 0 i.e removed
                                queryOrm.updateMyInterestSessionById(apiObject.optString("session_id"), 0); //(session_id,status)

                                //notify the listener
                                listener.onPlayerUpdate("MYINTEREST", _id, position, 0);

                                Toast.makeText(context, context.getResources().getString(R.string
                                                .session_interest_removed_text),
                                        Toast.LENGTH_LONG).show();
                            }
                            // This broadcast has no extras; the one after the try adds the notify
                            // flag.
                            Intent intent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
                            context.sendBroadcast(intent);

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sent outside the try, so a rejected reply or a parse exception still triggers this
        // refresh.
        Intent refreshIntent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
        refreshIntent.putExtra("notify", true);
        context.sendBroadcast(refreshIntent);
    }

    @Override
    public void onError(RequestFailure requestFailure) {
        Toast.makeText(context, context.getResources().getString(R.string
                        .some_error_occurred_text),
                Toast.LENGTH_SHORT).show();

        listener.onError();
    }

    @Override
    public void onAlways() {
        try {
            // All dismissal exceptions are swallowed so that onPlayerStop still runs.
            progressDialog.dismiss();

        } catch (IllegalArgumentException e1) {
        } catch (Exception e) {
        }

        listener.onPlayerStop();
    }
}
