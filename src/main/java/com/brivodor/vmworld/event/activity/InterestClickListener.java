/*
 * Click handler on the session detail screen that toggles the user's interest in the session
 * currently shown in the pager.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;

final class InterestClickListener implements View.OnClickListener {
	
	final UISessionDetailScreen screen;
	
	InterestClickListener(UISessionDetailScreen paramSessionDetailScreen) {
		this.screen = paramSessionDetailScreen;
		return;
	}

	public final void onClick(View paramView) {
		// The screen's current pager position picks the session, so it must be a valid index into
		// sessionList.
		SessionTimeModel localSessionTimeModel = (SessionTimeModel) this.screen.sessionList.get(this.screen.position);
		// The toggle is keyed by the session's parent_id, not its _id.
		this.screen.queryOrm.toggleMySessionInterest(this.screen.activity,
				this.screen, this.screen.position,
				localSessionTimeModel.parent_id);
		return;
	}
}
