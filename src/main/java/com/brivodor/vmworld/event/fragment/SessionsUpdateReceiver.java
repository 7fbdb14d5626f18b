/*
 * Refreshes MyAttendedSessionsFragment when a broadcast arrives. If the "notify" extra is true, it
 * queries the sessions again and swaps them into the existing adapter. If there are no extras at
 * all, it calls loadSessions, which builds a new adapter. Both paths then scroll back to the last
 * tapped row.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.adapter.SessionListAdapter;
import com.brivodor.vmworld.event.dbmodel.SessionTimeWithMyActivity;
import com.brivodor.vmworld.event.dbmodel.UserModel;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.List;

/*
Update attended sessions list after any change received from a broadcast
 */

final class SessionsUpdateReceiver extends BroadcastReceiver {
    final MyAttendedSessionsFragment fragment;

    SessionsUpdateReceiver(MyAttendedSessionsFragment myAttendedSessionsFragment) {
        this.fragment = myAttendedSessionsFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            // If extras are present but notify is false or missing, nothing is reloaded or
            // scrolled.
            if (intent.getExtras().getBoolean("notify")) {
                try {
                    List<UserModel> users = fragment.queryOrm.getUserData(AppPreferences.getLoggedInUserUID(fragment.context));
                    if (users != null && users.size() > 0) {
                        fragment.user = users.get(0);
                        String claimed_sessions = fragment.user.claimed_sessions;
                        if (claimed_sessions != null) {
                            String filter = null;
                            if (claimed_sessions.contains("[") && claimed_sessions.contains("]")) {
                                filter = claimed_sessions.replace("[", "(").replace("]", ")");
                            } else {
                                filter = "( " + claimed_sessions + " )";
                            }
                            fragment.sessions = fragment.queryOrm.getSessionTimeWithMyActivity(filter);
                            // Requires loadSessions to have created the adapter. Otherwise the
                            // NullPointerException is caught below and the list is left as it was.
                            SessionListAdapter adapter = fragment.adapter;
                            List<SessionTimeWithMyActivity> sessions = fragment.sessions;
                            // fragment.sessions was replaced first, so this clear empties only the
                            // adapter's previous list before the new one is attached.
                            if (adapter.sessions != null) {
                                adapter.sessions.clear();
                            }
                            adapter.sessions = sessions;
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Runs even after a failed refresh, because it sits outside the try.
                if (fragment.selectedPosition != -1) {
                    fragment.sessionList.setSelection(fragment.selectedPosition);
                }
            }
        } else {
            fragment.loadSessions();
            if (fragment.selectedPosition != -1) {
                fragment.sessionList.setSelection(fragment.selectedPosition);
            }
        }
    }
}
