/*
 * Starts the removal of one session from the user's schedule when the prompt is confirmed. It
 * keeps the values RemoveSessionCallback needs, namely the session id, row position, listener and
 * the two layouts to swap, and hands itself to that callback, which reads them back when the reply
 * arrives. The progress dialog created here is passed along so the callback can close it.
 */
package com.brivodor.vmworld.event.adapter;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.vellator.built.CloudFunctionCaller;

import java.util.HashMap;

/**
 * Confirm button of the remove-from-schedule prompt. It shows a progress dialog and sends
 * "removeSession" with the session time id through CloudFunctionCaller.callFunction.
 */
final class RemoveSessionClickListener implements
        DialogInterface.OnClickListener {
    final String sessionId;
    /**
     * The row index passed back to the listener's onPlayerUpdate on success.
     */
    final int position;
    /**
     * The callback shows this layout again after a successful removal and hides removeLayout.
     */
    final RelativeLayout addLayout;
    final OnPlayerStateListener scheduleListener;
    final RelativeLayout removeLayout;
    final SessionDetailPagerAdapter pagerAdapter;

    RemoveSessionClickListener(
            SessionDetailPagerAdapter pagerAdapter,
            String sessionId,
            OnPlayerStateListener scheduleListener,
            int position,
            RelativeLayout addLayout,
            RelativeLayout removeLayout) {
        this.pagerAdapter = pagerAdapter;
        this.sessionId = sessionId;
        this.scheduleListener = scheduleListener;
        this.position = position;
        this.addLayout = addLayout;
        this.removeLayout = removeLayout;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final ProgressDialog progressDialog = new ProgressDialog(
                this.pagerAdapter.context);
        progressDialog.setMessage(
                this.pagerAdapter.context.getResources().getString(R.string.please_wait));
        progressDialog.show();

        // clientID comes from the logged-in user's external API identifier in AppPreferences.
        HashMap<String, Object> cloudParams = new HashMap<String, Object>();
        cloudParams.put("clientID",
                AppPreferences.getLoggedInUserExternalApiIdentifier(this.pagerAdapter.context));
        cloudParams.put("session_time_id", this.sessionId);

        // Analytics gets its own map holding only the session id, so the client id is not part of
        // the tracked event.
        HashMap<String, Object> eventParams = new HashMap<String, Object>();
        eventParams.put("session_time_id", this.sessionId);
        AppUtilities.trackEvent(this.pagerAdapter.context, "session_remove_from_schedule", eventParams);

        CloudFunctionCaller.callFunction("removeSession", cloudParams,
                new RemoveSessionCallback(
                        this,
                        progressDialog));
        cloudParams.clear();
    }
}
