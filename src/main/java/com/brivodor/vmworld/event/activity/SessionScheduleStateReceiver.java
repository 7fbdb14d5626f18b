/*
 * Re-reads the shown session's schedule flag whenever the schedule changes anywhere. The intent
 * itself is ignored, and the session's database row is the only source of the new state.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

/**
 * Some screen changed a schedule ("VMworld_session_action"): the shown session's schedule state
 * is read again from the database and its icon follows it.
 */
final class SessionScheduleStateReceiver extends BroadcastReceiver {
    final UISessionDayDetail detail;

    SessionScheduleStateReceiver(UISessionDayDetail detail) {
        this.detail = detail;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Before a session is shown there is nothing to update.
            if (detail.currentSession == null) {
                return;
            }
            List<SessionTimeModel> sessions = detail.query.getSession(detail.currentSession._id);
            // An empty or null result leaves the flag and the icon as they were.
            if (sessions != null && sessions.size() > 0) {
                detail.currentSession.isMySession = sessions.get(0).isMySession;
                detail.scheduleIcon.setImageResource(detail.currentSession.isMySession == 1
                        ? R.drawable.ic_schedule_row : R.drawable.ic_add_schedule_row);
            }
        } catch (Exception e) {
            // Exceptions in the lookup or the icon update are printed and dropped.
            e.printStackTrace();
        }
    }
}
