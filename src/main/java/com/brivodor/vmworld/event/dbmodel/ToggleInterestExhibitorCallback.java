/*
 * Handles the server's reply to toggling an exhibitor in the user's interests. The reply's
 * api.operation field decides the direction: "Added" stores status 1 for the exhibitor, anything
 * else stores 0, and the same status goes to the player-state listener. A non-blank server message
 * with a non-zero code is toasted instead. Request failures only call the listener's onError.
 * onAlways dismisses the progress dialog and reports onPlayerStop.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.vellator.built.RequestFailure;
import com.vellator.built.CloudCallListener;

import org.json.JSONObject;

/* *
 * ToggleInterestExhibitorCallback is used to Toggle exhibitor in my interest
 */

class ToggleInterestExhibitorCallback extends CloudCallListener {

    private final QueryOrm queryOrm;
    private final Context context;
    private final String _id;
    private final OnPlayerStateListener listener;
    private final int position;
    private final ProgressDialog progressDialog;

    //Constructor
    ToggleInterestExhibitorCallback(QueryOrm queryOrm, Context context, String _id, OnPlayerStateListener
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

            if (!jsonObject.isNull("api")) {
                // apiObject is kept because "operation" is read from it after jsonObject has moved
                // down to "response".
                JSONObject apiObject = jsonObject.getJSONObject("api");

                if (!apiObject.isNull("response")) {
                    jsonObject = apiObject.getJSONObject("response");

                    if (!jsonObject.isNull("$")) {
                        JSONObject textResponse = jsonObject.getJSONObject("$");

                        String code;

                        // A missing code counts as "1". For example, code "0" with message "Saved"
                        // still toggles, while no code with "Already added" only shows the toast.
                        if (textResponse.isNull("code")) {
                            code = "1";
                        } else {
                            code = textResponse.getString("code");
                        }

                        String msg = "";

                        if (!jsonObject.isNull("_")) {
                            msg = jsonObject.getString("_");
                        }

                        //check for a failure message with an error code
                        if (msg != null && msg.trim().length() > 0 && !code.equals("0")) {
                            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        } else {
                            // The comparison ignores case, so "added" also counts. A missing
                            // operation comes back from optString as an empty string and is
                            // treated as a removal.
                            if (apiObject.optString("operation") != null && apiObject.optString("operation").equalsIgnoreCase("Added")) {
                                //add my interest, update the status of my interest to 1 i.e added
                                queryOrm.updateMyInterestExhibitor(_id, 1); //(eid,status)

                                //notify the listener
                                listener.onPlayerUpdate("MYINTEREST", _id, position, 1);

                            } else { //remove my interest, update the status of my interest to 0 i.e removed
                                queryOrm.updateMyInterestExhibitor(_id, 0);//(eid,status)

                                //notify the listener
                                listener.onPlayerUpdate("MYINTEREST", _id, position, 0);

                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are only printed: no toast and no listener call.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(RequestFailure requestFailure) {
        // No message is shown for a request failure here.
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
