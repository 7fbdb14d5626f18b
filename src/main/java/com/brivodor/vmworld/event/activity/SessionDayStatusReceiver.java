/*
 * Receiver for the session day detail screen that refreshes the star and schedule icons of the
 * screen's current session. On any broadcast it reloads that session by _id from the query object
 * and sets the icons from the reloaded isMyInterest and isMySession flags, without writing them
 * back onto currentSession. Sessions dated 2020-01-01 hide both icons, and completed sessions hide
 * the schedule icon. An empty or null result changes nothing.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

final class SessionDayStatusReceiver extends BroadcastReceiver {
	
	final UISessionDayDetail detail;

	SessionDayStatusReceiver(final UISessionDayDetail paramSessionDayDetail) {
		this.detail = paramSessionDayDetail;
		return;
	}
	
	public final void onReceive(Context paramContext, Intent paramIntent) {
        try {
        	// The intent's contents are ignored and the flags come from the database, so any
        	// broadcast this receiver is registered for triggers the same refresh.
        	List<SessionTimeModel> localSessionTimeModel = this.detail.query.getSession(this.detail.currentSession._id);
        	if (localSessionTimeModel != null && localSessionTimeModel.size() > 0) {
        		SessionTimeModel localSessionTimeModel1 = localSessionTimeModel.get(0);
                if (localSessionTimeModel1.isMyInterest == 1) {
                	this.detail.starImage.setImageResource(R.drawable.ic_add_interest_selected);
                } else {
                	this.detail.starImage.setImageResource(R.drawable.ic_add_interest);
                }
                if (localSessionTimeModel1.isMySession == 1) {
                	this.detail.scheduleIcon.setImageResource(R.drawable.ic_schedule_row);
                } else {
                	this.detail.scheduleIcon.setImageResource(R.drawable.ic_add_schedule_row);
                }
                // A start_date equal to 2020-01-01 (case-insensitive) hides both icons; a null
                // date keeps them visible.
                if (localSessionTimeModel1.start_date != null && localSessionTimeModel1.start_date.equalsIgnoreCase("2020-01-01")) {
                	this.detail.scheduleIcon.setVisibility(View.GONE);
                	this.detail.starImage.setVisibility(View.GONE);
                } else {
                	this.detail.scheduleIcon.setVisibility(View.VISIBLE);
                	this.detail.starImage.setVisibility(View.VISIBLE);
                }
                // Runs after the visibility choice above, so a completed session's schedule icon
                // stays hidden even when it was just made visible.
                if (this.detail.query.isSessionCompleted(localSessionTimeModel1._id)) {
                	this.detail.scheduleIcon.setVisibility(View.GONE);        		                   
                }
                return;
        	}
        }
        catch (Exception e) {
            // A failure, such as a null currentSession, is printed, and the icons keep their
            // previous state.
            e.printStackTrace();
        }
        return;
    }
}
