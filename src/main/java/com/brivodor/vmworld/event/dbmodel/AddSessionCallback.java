/*
 * Handles the server's reply to adding a session to the user's schedule. On success it reads the
 * nested api.response object. It then either shows the server's failure message, or marks the
 * session as scheduled in the local database, informs the player-state listener, sends three
 * refresh broadcasts and refreshes the widget. Failures show a dialog or toast and call the
 * listener's onError. onAlways dismisses the progress dialog and reports onPlayerStop.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONArray;
import org.json.JSONObject;

/* *
 * <p/>
 * AddSessionCallback is used to add session in schedule.
 * <p/>
 */
class AddSessionCallback extends CloudCallListener {

    private final QueryOrm queryOrm;
    private final Context context;
    /**
     * Session identifier written to the schedule table and sent as "id" in each broadcast.
     */
    private final String _id;
    private final OnPlayerStateListener listener;
    /**
     * List position passed unchanged to onPlayerUpdate.
     */
    private final int position;
    private final ProgressDialog progressDialog;

    //Constructor
    AddSessionCallback(QueryOrm queryOrm, Context context, String _id, OnPlayerStateListener
            listener,
                       int position,
                       ProgressDialog progressDialog) {
        this.queryOrm = queryOrm;
        this.context = context;
        this._id = _id;
        this.listener = listener;
        this.position = position;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = new JSONObject(response.toString());

            // If "api", "response" or "$" is missing or JSON-null, the method ends quietly: no
            // toast, no database change and no listener call.
            if (!jsonObject.isNull("api")) {
                jsonObject = jsonObject.getJSONObject("api");

                if (!jsonObject.isNull("response")) {
                    jsonObject = jsonObject.getJSONObject("response");

                    if (!jsonObject.isNull("$")) {
                        JSONObject textResponse = jsonObject.getJSONObject("$");

                        String code;

                        // A missing status code counts as "1", a failure, so a non-blank message
                        // alone rejects the add. For example, {"$":{}, "_":"Session full"} shows
                        // "Session full" and changes nothing.
                        if (textResponse.isNull("code")) {
                            code = "1";
                        } else {
                            code = textResponse.getString("code");
                        }

                        String msg = "";

                        if (!jsonObject.isNull("_")) {
                            msg = jsonObject.getString("_");
                        }

                        // Only a non-blank message with a code other than "0" rejects the add.
                        // Code "0" succeeds even with a message, and an empty or whitespace-only
                        // message succeeds with any code.
                        if (msg != null && msg.trim().length() > 0 && !code.equals("0")) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        } else {
                            //add to my schedule, set its status to 1
                            queryOrm.updateMySchedule(_id, 1);

                            //notify the listener
                            listener.onPlayerUpdate("MYSCHEDULE", _id, position, 1);

                            listener.onPlayerStart();

                            // The three broadcasts carry the same id with isMySession 1; only the
                            // day-details one has no "notify" flag.
                            Intent intent = new Intent("VMworld_session_action");
                            intent.putExtra("isMySession", 1);
                            intent.putExtra("id", _id);
                            intent.putExtra("notify", true);
                            context.sendBroadcast(intent);

                            Toast.makeText(context, context.getResources().getString(R.string
                                    .session_has_been_added_text),
                                    Toast.LENGTH_LONG).show();

                            Intent dayIntent = new Intent("session_day_details_action");
                            dayIntent.putExtra("isMySession", 1);
                            dayIntent.putExtra("id", _id);
                            context.sendBroadcast(dayIntent);

                            Intent favouriteIntent = new Intent("com.brivodor.vmworld.event.refresh_my_session");
                            favouriteIntent.putExtra("isMySession", 1);
                            favouriteIntent.putExtra("id", _id);
                            favouriteIntent.putExtra("notify", true);
                            context.sendBroadcast(favouriteIntent);

                            // The widget refresh comes last, after the database row has been
                            // updated.
                            queryOrm.updateWidget(context);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions show the generic message. Steps already done before the exception, such
            // as the schedule update, are not undone.
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.some_error_occurred_text),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError(RequestFailure requestFailure) {
        // With a null message no toast or dialog is shown, but onError is still called below.
        if (requestFailure.message != null) {
            // A TLS handshake failure gets a message dialog instead of a toast.
            if (requestFailure.message.contains("javax.net.ssl.SSLHandshakeException")) {
                AppUtilities.showMessageDialog(context.getString(R.string.network_issue_text),
                        context);
            } else if (requestFailure.data != null && requestFailure.data.size() > 0
                    && requestFailure.data.get("error") != null) {

                // An array-valued "error" shows its first element; optString gives an empty string
                // when the array is empty.
                if (requestFailure.data.get("error") instanceof JSONArray) {
                    JSONArray error = (JSONArray) requestFailure.data.get("error");
                    Toast.makeText(context, error.optString(0).toString(),
                            Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, requestFailure.data.get("error").toString(),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string
                        .some_error_occurred_text),
                        Toast.LENGTH_SHORT).show();
            }
        }

        // Runs for every failure, whichever message branch was taken.
        listener.onError();
    }

    @Override
    public void onAlways() {
        try {
            // Dismissing can throw, for instance IllegalArgumentException when the dialog's window
            // is no longer attached. All exceptions are swallowed so that onPlayerStop still runs.
            progressDialog.dismiss();
        } catch (IllegalArgumentException e1) {
        } catch (Exception e) {
        }

        listener.onPlayerStop();
    }
}
