/*
 * Opens the full leaderboard screen when a leaderboard view is clicked. It logs a "leaderboard"
 * event with no parameters, then starts UILeaderBoard from the context held by the given
 * EventModel.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.activity.UILeaderBoard;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class LeaderboardClickListener implements View.OnClickListener {
	final EventModel adapter;

	LeaderboardClickListener(EventModel exprorablank2) {
		super();
		adapter = exprorablank2;
	}

	public void onClick(View view) {
		AppUtilities.trackEvent(adapter.context, "leaderboard", null);
		Intent intent = new Intent(adapter.context, UILeaderBoard.class);
		adapter.context.startActivity(intent);
	}
}
