/*
 * Fills the leaderboard area with up to three users, each added through
 * EventModel.addLeaderboardItem with its index. When the list holds more than three, it also
 * appends a footer view that opens the full leaderboard.
 */
package com.brivodor.vmworld.event.sync;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivodor.vmworld.event.model.LeaderboardUser;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;

public final class LeaderboardRunnable implements Runnable {
	/**
	 * Holds LeaderboardUser objects, each cast when it is read.
	 */
	final ArrayList sessions;
	final EventModel adapter;

	public LeaderboardRunnable(EventModel exprorablank2, ArrayList arraylist) {
		adapter = exprorablank2;
		sessions = arraylist;
	}

	public void run() {
		// For example, five users add indexes 0 to 2 plus the footer, while exactly three users
		// add all three and no footer.
		if (sessions.size() > 3) {
			for (int i = 0; i < 3; i++)
				EventModel.addLeaderboardItem(adapter,
						(LeaderboardUser) sessions.get(i), i);

			LayoutInflater layoutinflater = LayoutInflater
					.from(adapter.context);
			View view = layoutinflater.inflate(R.layout.view_full_leaderboard,
					null);
			TextView textview = (TextView) view
					.findViewById(R.id.leaderboard_TextView);
			textview.setTypeface(Typeface.createFromAsset(
					adapter.context.getAssets(),
					"fonts/ProximaNovaSoft-Semibold.otf"));
			view.setOnClickListener(new LeaderboardClickListener(adapter));
			adapter.container.addView(view);
		} else {
			// Covers zero to three users; an empty list adds nothing.
			for (int j = 0; j < sessions.size(); j++)
				EventModel.addLeaderboardItem(adapter,
						(LeaderboardUser) sessions.get(j), j);

		}
	}
}
