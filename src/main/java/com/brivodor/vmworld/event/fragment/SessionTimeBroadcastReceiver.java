/*
 * Refreshes the add and added controls of a session detail screen when its broadcast arrives. The
 * fragment's sourceScreen picks which database query re-reads the session. The session-day queries
 * also take the shared AppConstants filters for track, tech level, search text and sub-track, so
 * the row found matches the list as currently filtered. The session's isMySession value, start
 * date and completion state then set which container is visible.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Broadcast Receiver for session time
 */

final class SessionTimeBroadcastReceiver extends BroadcastReceiver {
    private final SessionDetailFragment fragment;

    SessionTimeBroadcastReceiver(SessionDetailFragment sessionDetailFragment) {
        this.fragment = sessionDetailFragment;
    }

    /**
     * Re-reads the session at the fragment's position from the list the detail was opened
     * from. It then shows either the add button or the added state to match.
     */
    public void onReceive(Context context, Intent intent) {
        SessionTimeModel sessionTimeModel;
        try {
            sessionTimeModel = null;
            // sourceScreen is matched ignoring case; a null or unknown value leaves the model
            // null, and no view changes.
            if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase("SESSION_DAY_FRAGMENT")) {
                if (this.fragment.dateKey != null) {
                    // With a dateKey, the combined search also uses the fragment's list and track
                    // keys; without one, the all-days search below uses only the shared filters
                    // and position.
                    sessionTimeModel = this.fragment.db.searchSessionsByCombinationByPosition(context, this.fragment.dateKey,
                            this.fragment.listKey, this.fragment.trackKey, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, this.fragment.position);
                } else {
                    sessionTimeModel = this.fragment.db.searchAllDaysSessionsByPosition(context,
                            AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText,
                            AppConstants.selectedSubTrack, this.fragment.position);
                }
            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase(
                    "EXPLORE_SCREEN_FRAGMENT")) {
                sessionTimeModel = this.fragment.db.getAllRecommendedSessionsByPosition(context, this.fragment.position);

            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase(
                    "RIGHT_MENU_MY_SESSION_FRAGMENT")) {
                // The boolean is true for the my-session menu source and false for the next-up
                // list below; both read the row by position.
                sessionTimeModel = this.fragment.db.getNextSessionListByPosition(context, true,
                        this.fragment.position);

            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase("SPEAKER_DETAIL_PAGER_ADAPTER")) {

                // This source reads no model here: a SessionLoadTask reloads it asynchronously,
                // and sessionTimeModel stays null so the visibility code below is skipped.
                new SessionLoadTask(this.fragment).execute(this.fragment.position, this.fragment.dateKey, this.fragment.trackKey,
                        this.fragment.listKey, this.fragment.sourceScreen);

            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase(
                    "MY_INTEREST_SESSION_FRAGMENT")) {
                // This source and the schedule-day source below set no model, so the broadcast
                // changes nothing for them.
                sessionTimeModel = null;

            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase(
                    "MYSCHEDULE_DAY_FRAGMENT")) {
                sessionTimeModel = null;

            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase("CURRENT_SESSION_LIST")) {
                sessionTimeModel = this.fragment.db.getCurrentSessionListByPosition(context, this.fragment.position);

            } else if (this.fragment.sourceScreen != null && this.fragment.sourceScreen.equalsIgnoreCase("NEXTUP_SESSION_LIST")) {
                sessionTimeModel = this.fragment.db.getNextSessionListByPosition(context, false,
                        this.fragment.position);
            }
            if (sessionTimeModel != null) {
                // A value of 1 shows the added state, and any other value shows the add button.
                if (sessionTimeModel.isMySession == 1) {
                    this.fragment.addedContainer.setVisibility(View.VISIBLE);
                    this.fragment.addContainer.setVisibility(View.GONE);
                } else {
                    this.fragment.addedContainer.setVisibility(View.GONE);
                    this.fragment.addContainer.setVisibility(View.VISIBLE);
                }
                // This check and the completion check below override the choice above and hide
                // both containers: one when start_date matches the fixed literal, the other when
                // the database reports the session as completed.
                if (sessionTimeModel.start_date != null && sessionTimeModel.start_date.equalsIgnoreCase("2020-01-01")) {
                    this.fragment.addedContainer.setVisibility(View.GONE);
                    this.fragment.addContainer.setVisibility(View.GONE);
                }
                if (this.fragment.db.isSessionCompleted(sessionTimeModel._id)) {
                    this.fragment.addedContainer.setVisibility(View.GONE);
                    this.fragment.addContainer.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any query or view failure is printed and leaves the containers as they were.
            e.printStackTrace();
        }
    }
}
