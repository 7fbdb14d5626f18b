/*
 * Handles a tap on the add-to-schedule control of a session detail screen. At click time it reads
 * the fragment's secondaryListener and its add and added containers, then checks login and then
 * network. It shows a progress dialog, logs a tracking event, and calls the cloud function
 * "addSession" with an AddSessionCallback that receives those views, the position and the dialog.
 * A user who is not logged in gets the login dialog instead.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

/**
 * Click listener for add session button
 */

final class AddSessionClickListener implements View.OnClickListener {
    final SessionDetailFragment fragment;
    final SessionTimeModel session;
    /**
     * Index of the session in its list; it is only passed through to AddSessionCallback, never
     * read here.
     */
    final int position;

    AddSessionClickListener(SessionDetailFragment sessionDetailFragment, SessionTimeModel sessionTimeModel, int i) {
        this.fragment = sessionDetailFragment;
        this.session = sessionTimeModel;
        this.position = i;
    }

    public void onClick(View view) {
        SessionDetailFragment sessionDetailFragment = this.fragment;
        OnPlayerStateListener onPlayerStateListener = sessionDetailFragment.secondaryListener;
        String str = this.session._id;
        int i2 = this.position;
        RelativeLayout relativeLayout3 = sessionDetailFragment.addContainer;
        RelativeLayout relativeLayout4 = sessionDetailFragment.addedContainer;
        if (AppPreferences.isLoggedIn(sessionDetailFragment.context)) {
            // getActiveNetworkInfo returns null when no network is active; returning after the
            // toast means no dialog, event or request is started.
            if (((ConnectivityManager) sessionDetailFragment.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                Toast.makeText(sessionDetailFragment.context, sessionDetailFragment.context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
                return;
            }
            // Nothing here dismisses the dialog; it is handed to AddSessionCallback with the
            // containers, so closing it belongs to that callback.
            ProgressDialog progressDialog2 = new ProgressDialog(sessionDetailFragment.context);
            progressDialog2.setMessage(sessionDetailFragment.context.getResources().getString(R.string.please_wait));
            progressDialog2.show();
            // The request map carries the logged-in user's external identifier and the session
            // time id, while the tracking event gets a separate map holding only the session time
            // id.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(sessionDetailFragment.context));
            hashMap.put("session_time_id", str);
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("session_time_id", str);
            AppUtilities.trackEvent(sessionDetailFragment.context, "session_add_to_schedule", hashMap2);
            com.vellator.built.CloudFunctionCaller.callFunction("addSession", hashMap, new AddSessionCallback(sessionDetailFragment, str, onPlayerStateListener, i2, relativeLayout3, relativeLayout4, progressDialog2));
            hashMap.clear();
            return;
        }
        sessionDetailFragment.showLoginDialog();
    }
}
