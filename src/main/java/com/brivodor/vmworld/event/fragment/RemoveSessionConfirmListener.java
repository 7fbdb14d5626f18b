/*
 * Runs when the user confirms removing a session from My Schedule. onClick shows a please-wait
 * dialog, records a session_remove_from_schedule tracking event and calls the removeSession cloud
 * function. The call sends the logged-in user's external API identifier and the session time id.
 * The reply goes to a RemoveSessionCallback that is given this listener and the dialog; it reads
 * this listener's fields to update the database and views, and it dismisses the dialog.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.CloudFunctionCaller;

import java.util.HashMap;

final class RemoveSessionConfirmListener implements DialogInterface.OnClickListener {
    final SessionDetailFragment fragment;
    /**
     * These package-visible fields are read by RemoveSessionCallback when the reply arrives, so
     * they describe the row and view that started the removal.
     */
    final String sessionTimeId;
    final OnPlayerStateListener callback;
    final int position;
    final RelativeLayout addSessionLayout;
    final RelativeLayout removeSessionLayout;

    RemoveSessionConfirmListener(SessionDetailFragment listener, String sessionTimeId, OnPlayerStateListener callback, int position,
                                RelativeLayout addSessionLayout, RelativeLayout removeSessionLayout) {
        this.fragment = listener;
        this.sessionTimeId = sessionTimeId;
        this.callback = callback;
        this.position = position;
        this.addSessionLayout = addSessionLayout;
        this.removeSessionLayout = removeSessionLayout;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Created here and handed to the callback, which dismisses it in onAlways.
        final ProgressDialog progressDialog = new ProgressDialog(this.fragment.context);
        progressDialog.setMessage(this.fragment.context.getResources().getString(R.string.please_wait));
        progressDialog.show();
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(this.fragment.context));
        params.put("session_time_id", this.sessionTimeId);
        HashMap<String, Object> trackingParams = new HashMap<>();
        // Only the session id goes into the tracking map; the client id is sent with the cloud
        // call alone.
        trackingParams.put("session_time_id", this.sessionTimeId);
        AppUtilities.trackEvent(this.fragment.context, "session_remove_from_schedule", trackingParams);
        CloudFunctionCaller.callFunction("removeSession", params, new RemoveSessionCallback(this, progressDialog));
        params.clear();
    }
}
