/*
 * Receiver for the session detail screen that reloads the currently shown session from the
 * database. It copies the session's interest and schedule flags onto the in-memory list entry, so
 * later page changes and clicks read fresh values. It then sets the star and schedule icons to
 * match, hides both for sessions dated 2020-01-01 and hides the schedule icon for completed ones.
 * Last, it notifies the pager adapter so the pages redraw.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.pex.R;

import java.util.List;

final class SessionUpdateReceiver extends BroadcastReceiver {
	final UISessionDetailScreen screen;

	SessionUpdateReceiver(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

	public final void onReceive(Context paramContext, Intent paramIntent) {
		try {
			// Reads the entry at the screen's current position, so each broadcast refreshes
			// whichever page is showing.
			SessionTimeModel localSessionTimeModel1 = (SessionTimeModel) this.screen.sessionList.get(this.screen.position);
			List<SessionTimeModel> localSessionTimeModel = this.screen.queryOrm
					.getSession(localSessionTimeModel1._id);
			// No matching row leaves both the list entry and the icons unchanged, and the adapter
			// is not notified.
			if ((localSessionTimeModel == null) || (localSessionTimeModel.size() <= 0))
				return;
			SessionTimeModel localSessionTimeModel2 = (SessionTimeModel) localSessionTimeModel.get(0);
			if (localSessionTimeModel2.isMyInterest == 1) {
				// Writing the flag back matters because SessionActionClickListener and
				// PageChangeListener decide from the list entry, not from the database.
				localSessionTimeModel1.isMyInterest = 1;
				this.screen.starImage.setImageResource(R.drawable.ic_add_interest_selected);
			} else {
				localSessionTimeModel1.isMyInterest = 0;
				this.screen.starImage.setImageResource(R.drawable.ic_add_interest);
			}
			if (localSessionTimeModel2.isMySession == 1) {
				localSessionTimeModel1.isMySession = 1;
				this.screen.scheduleImage.setImageResource(R.drawable.ic_schedule_row);
			} else {
				localSessionTimeModel1.isMySession = 0;
				this.screen.scheduleImage.setImageResource(R.drawable.ic_add_session);
			}

			if ((localSessionTimeModel2.start_date != null) && (localSessionTimeModel2.start_date.equalsIgnoreCase("2020-01-01"))) {
				this.screen.scheduleImage.setVisibility(
						View.GONE);
				this.screen.starImage.setVisibility(
						View.GONE);
			} else {
				this.screen.scheduleImage.setVisibility(
						View.VISIBLE);
				this.screen.starImage.setVisibility(
						View.VISIBLE);
			}

			// Checked after the visibility choice so a completed session's schedule icon stays
			// hidden.
			if (this.screen.queryOrm.isSessionCompleted(localSessionTimeModel2._id))
				this.screen.scheduleImage.setVisibility(
						View.GONE);
			// Called last so the pages redraw after the list entry has been updated.
			this.screen.pagerAdapter.notifyDataSetChanged();
			return;
		} catch (Exception localException) {
			// Any failure, such as an out-of-range position, is printed, and the receiver returns
			// without notifying the adapter.
			localException.printStackTrace();
		}
	}
}
