/*
 * Opens the session detail screen for a tapped row of the attended-sessions list, and records the
 * tapped index on the fragment so that SessionsUpdateReceiver can later scroll back to it.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeWithMyActivity;

final class MyAttendedSessionItemClickListener implements AdapterView.OnItemClickListener {
    final MyAttendedSessionsFragment fragment;

    MyAttendedSessionItemClickListener(MyAttendedSessionsFragment myAttendedSessionsFragment) {
        this.fragment = myAttendedSessionsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position indexes fragment.sessions directly, so that list must be the same one the
        // adapter is currently showing.
        if (fragment.sessions != null && fragment.sessions.size() > 0) {
            SessionTimeWithMyActivity sessionTimeWithMyActivity = (SessionTimeWithMyActivity) fragment.sessions.get(position);
            Intent intent = new Intent(fragment.context, UISessionDayDetail.class);
            intent.putExtra("id", sessionTimeWithMyActivity._id);
            intent.putExtra("from", "MY_SESSION_ATTENDED_FRAGMENT");
            intent.putExtra("position", 0);
            fragment.context.startActivity(intent);
        }
        // Set even when the list is empty or null, so a later reload can still scroll to this row.
        fragment.selectedPosition = position;
    }
}
