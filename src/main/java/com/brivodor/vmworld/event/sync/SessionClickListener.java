/*
 * Opens the detail screen for one ongoing or upcoming session when its card is clicked. The intent
 * carries the session's _id, the label of the SessionTimesRunnable that built the card under
 * "from", and the card's index in that runnable's list. An analytics event with the same id is
 * logged before the activity starts.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Intent;
import android.view.View;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class SessionClickListener implements View.OnClickListener {
	final SessionTimesRunnable parent;
	final SessionTimeModel session;
	final int position;

	SessionClickListener(SessionTimesRunnable adapter,
			SessionTimeModel sessionTime, int pos) {
		parent = adapter;
		session = sessionTime;
		position = pos;
	}

	public void onClick(View view) {
		Intent intent = new Intent(parent.adapter.context,
				UISessionDayDetail.class);
		intent.putExtra("id", session._id);
		intent.putExtra("from", parent.label);
		intent.putExtra("position", position);

		HashMap<String, Object> loc_session_map = new HashMap<String, Object>();
		loc_session_map.put("session_time_id", session._id);

		AppUtilities.trackEvent(parent.adapter.context,
				"explore_ongoing_or_nextup_session", loc_session_map);

		parent.adapter.context.startActivity(intent);
	}
}
