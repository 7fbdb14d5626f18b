/*
 * Handles taps on recommended-session rows: remembers the row, logs a "recommended_session" event
 * with the session time id, and opens UISessionDayDetail for that session.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISessionDayDetail;
import com.brivodor.vmworld.event.dbmodel.SessionTimeModel;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

final class RecommendedSessionClickListener implements AdapterView.OnItemClickListener
{
	final ExploreFragment	fragment;

	RecommendedSessionClickListener(ExploreFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long l)
	{
		SessionTimeModel model = (SessionTimeModel) adapterView.getItemAtPosition(position);
		// A null item is ignored, leaving selectedPosition unchanged.
		if (model != null)
		{
			// Kept so SessionActionReceiver can scroll back to this row after the list is
			// reloaded.
			fragment.selectedPosition = position;

			HashMap<String, Object> analyticsParams = new HashMap<>();
			analyticsParams.put("session_time_id", model._id);
			AppUtilities.trackEvent(fragment.getActivity(), "recommended_session", analyticsParams);

			Intent intent = new Intent(fragment.getActivity(), UISessionDayDetail.class);
			intent.putExtra("id", model._id);
			intent.putExtra("from", "EXPLORE_SCREEN_FRAGMENT");
			// The list position minus one is sent; tapping position 3 sends 2.
			intent.putExtra("position", (position - 1));
			fragment.startActivity(intent);
		}
	}
}
