/*
 * Shows the sessions list filtered to one track when that track's label is clicked. It logs the
 * track name and closes the sliding menu if it is open. Unless the app state says the sessions
 * fragment is already showing, it then stores the track's name and color as the selected filter.
 * It also clears the tech-level and sub-track filters, sets the action bar title and switches to
 * the sessions fragment.
 */
package com.brivodor.vmworld.event.sync;

import android.view.View;

import com.brivodor.vmworld.event.MainApplication;
import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.TracksModel;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.FragmentType;

import java.util.HashMap;

final class TrackClickListener implements View.OnClickListener {
	final TracksRunnable parent;
	final TracksModel track;

	TrackClickListener(TracksRunnable tracksrunnable,
			TracksModel tracksmodel) {
		parent = tracksrunnable;
		track = tracksmodel;
	}

	public void onClick(View view) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("track_name", track.track_name);
		AppUtilities.trackEvent(parent.adapter.context, "explore_tracks", map);
		if (((MainActivity) parent.adapter.context).slidingMenu.isMenuShowing()) {
			((MainActivity) parent.adapter.context).slidingMenu
					.showContent(true);
		}
		// The condition groups as (state present and not on sessions) or (state absent). A missing
		// state manager therefore still switches, and only a known sessions screen prevents it.
		if (((MainApplication) ((MainActivity) parent.adapter.context).getApplication()).appStateManager != null
				&& !((MainApplication) ((MainActivity) parent.adapter.context).getApplication()).appStateManager
						.isSessionsFragment()
				|| ((MainApplication) ((MainActivity) parent.adapter.context).getApplication()).appStateManager == null) {
			AppConstants.selectedTrack = track.track_name;
			AppConstants.selectedTrackColor = track.track_color;
			// Clearing these two filters leaves only the track filter in effect.
			AppConstants.selectedTechLevel = "";
			AppConstants.selectedSubTrack = "";
			QueryOrm dbquery = QueryOrm.getInstance(parent.adapter.context);
			String s = dbquery
					.getMenuNameByLink("vmwareapp://leftmenu/sessions");
			// The title comes from the sessions menu entry, or "Sessions" when the lookup returns
			// null.
			if (s != null)
				((MainActivity) parent.adapter.context).setActionBarTitle(s);
			else
				((MainActivity) parent.adapter.context).setActionBarTitle("Sessions");
			((MainActivity) parent.adapter.context)
					.switchFragment(FragmentType.SESSIONS_FRAGMENT);
		}
	}
}
