/*
 * Click handler for the leaderboard help icon: it starts the UIRulesScreen activity from the
 * icon's Context, then passes "leaderboard_help" and a null map to AppUtilities.trackEvent.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.activity.UIRulesScreen;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class HelpClickListener implements View.OnClickListener {
	final EventModel owner;

	HelpClickListener(EventModel eventModel) {
		this.owner = eventModel;
	}

	@Override
	public final void onClick(View view) {
		Intent helpIntent = new Intent(owner.helpIcon.getContext(), UIRulesScreen.class);
		owner.helpIcon.getContext().startActivity(helpIntent);
		AppUtilities.trackEvent(owner.helpIcon.getContext(), "leaderboard_help", (HashMap) null);
	}
}
