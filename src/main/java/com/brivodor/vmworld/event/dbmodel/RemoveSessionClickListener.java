/*
 * Confirming the removal dialog starts the server call that takes a session off the user's
 * schedule. It shows a non-cancellable progress dialog and records an analytics event. It then
 * calls the "removeSession" cloud function with a RemoveSessionCallback that holds this listener
 * and the dialog. The fields are package-private because that callback reads them to update the
 * database, the player-state listener and the UI.
 */
package com.brivodor.vmworld.event.dbmodel;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.CloudFunctionCaller;

import java.util.HashMap;

/* *
 * RemoveSessionClickListener removes a session from the schedule when the dialog is confirmed
 */

class RemoveSessionClickListener implements DialogInterface.OnClickListener {

    final QueryOrm queryOrm;
    final Context context;
    final String _id;
    final OnPlayerStateListener listener;
    final int position;

    //constructor
    RemoveSessionClickListener(QueryOrm queryOrm, Context context, String _id, OnPlayerStateListener listener, int position) {
        this.queryOrm = queryOrm;
        this.context = context;
        this._id = _id;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getResources().getString(R.string.please_wait));
        // Not cancellable, so the dialog stays open until RemoveSessionCallback.onAlways dismisses
        // it.
        progressDialog.setCancelable(false);
        progressDialog.show();


        HashMap<String, Object> params = new HashMap<String, Object>();
        // The server gets the logged-in user's external API identifier and the session time id;
        // the same id goes into the analytics properties.
        params.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
        params.put("session_time_id", _id);

        HashMap<String, Object> properties = new HashMap<String, Object>();
        properties.put("session_time_id", _id);
        AppUtilities.trackEvent(context, "session_remove_from_schedule", properties);

        CloudFunctionCaller.callFunction("removeSession", params, new RemoveSessionCallback(RemoveSessionClickListener.this, progressDialog));

        //recycle params
        params.clear();
    }

}
