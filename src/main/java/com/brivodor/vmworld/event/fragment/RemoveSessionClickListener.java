/*
 * Handles a tap on the remove-from-schedule control of a session detail screen. Sessions whose
 * stored type is "General Session" or "Conference Function" cannot be removed and only produce a
 * toast. For any other session it builds a confirmation dialog. The confirm button carries a
 * RemoveSessionConfirmListener with the session id, the fragment's listener, the position and both
 * containers, and cancel gets a CancelAddDialogListener.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brivodor.vmworld.event.callback.OnPlayerStateListener;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.List;

/**
 * Click listener for remove session
 */
final class RemoveSessionClickListener implements View.OnClickListener {
    final SessionDetailFragment fragment;
    final SessionTimeModel session;
    final int position;

    RemoveSessionClickListener(SessionDetailFragment sessionDetailFragment, SessionTimeModel sessionTimeModel, int i) {
        this.fragment = sessionDetailFragment;
        this.session = sessionTimeModel;
        this.position = i;
    }

    /**
     * Checks run in order: login, network, session type, and then a confirmation dialog.
     * RemoveSessionConfirmListener performs the removal on confirm. A user who is not logged in
     * gets the login dialog instead.
     */
    public void onClick(View view) {
        SessionDetailFragment sessionDetailFragment = this.fragment;
        OnPlayerStateListener onPlayerStateListener = sessionDetailFragment.secondaryListener;
        // Only the id is taken from the held model; the type check below re-reads the session from
        // the database instead.
        String str = this.session._id;
        int i2 = this.position;
        RelativeLayout relativeLayout3 = sessionDetailFragment.addContainer;
        RelativeLayout relativeLayout4 = sessionDetailFragment.addedContainer;

        if (AppPreferences.isLoggedIn(sessionDetailFragment.context)) {
            if (((ConnectivityManager) sessionDetailFragment.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
                Toast.makeText(sessionDetailFragment.context, sessionDetailFragment.context.getResources().getString(R.string.no_internet_connection_text), Toast.LENGTH_LONG).show();
                return;
            }
            // Only the first matching row's sessionModel.type is examined, and the match ignores
            // case, so "general session" also blocks removal. A null or empty list, or a null
            // type, lets the flow continue to the dialog.
            List<SessionTimeModel> sessionTimeModelById = sessionDetailFragment.db.getSessionTimeModelById(str);
            if (sessionTimeModelById != null && sessionTimeModelById.size() > 0 && sessionTimeModelById.get(0).sessionModel.type != null && (sessionTimeModelById.get(0).sessionModel.type.equalsIgnoreCase("General Session") || sessionTimeModelById.get(0).sessionModel.type.equalsIgnoreCase("Conference Function"))) {
                Toast.makeText(sessionDetailFragment.context, sessionDetailFragment.context.getResources().getString(R.string.you_can_not_unschedule_text), Toast.LENGTH_SHORT).show();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(sessionDetailFragment.context);
            // With setCancelable(false), back presses and outside touches do not close the dialog,
            // so it ends only through one of its two buttons.
            builder.setTitle(sessionDetailFragment.context.getResources().getString(R.string.session_alert_dialog_title_text)).setCancelable(false);
            builder.setMessage(sessionDetailFragment.context.getResources().getString(R.string.remove_session_alert_text)).setCancelable(false).setPositiveButton(sessionDetailFragment.context.getResources().getString(R.string.session_alert_dialog_confirm_text), new RemoveSessionConfirmListener(sessionDetailFragment, str, onPlayerStateListener, i2, relativeLayout3, relativeLayout4)).setNegativeButton(sessionDetailFragment.context.getResources().getString(R.string.session_alert_dialog_cancel_text), new CancelAddDialogListener(sessionDetailFragment));
            builder.create().show();
            return;
        }
        sessionDetailFragment.showLoginDialog();
    }
}
