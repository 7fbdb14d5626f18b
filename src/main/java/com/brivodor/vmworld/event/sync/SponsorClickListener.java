/*
 * Handles a click on a sponsor-type label. It logs the chosen type, stores it in
 * AppConstants.sponsorTypeFilter, sets the action bar title and switches the main screen to the
 * sponsors fragment. The name is read from the SponsorsRunnable's list at this listener's index.
 * The context must be a MainActivity for the casts below to succeed.
 */
package com.brivodor.vmworld.event.sync;

import android.view.View;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppConstants;
import com.brivodor.vmworld.event.utilities.AppUtilities;
import com.brivodor.vmworld.event.utilities.FragmentType;

import java.util.HashMap;

final class SponsorClickListener implements View.OnClickListener {
	final SponsorsRunnable parent;
	final int index;

	SponsorClickListener(SponsorsRunnable sponsorsrunnable, int i) {
		parent = sponsorsrunnable;
		index = i;
	}

	public void onClick(View view) {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("sponsor_type", ((String) parent.names.get(index)).toString());
		AppUtilities.trackEvent(parent.adapter.context, "explore_sponsors", map);
		// The filter is stored before the fragment switch, so it is already set when the switch
		// runs.
		AppConstants.sponsorTypeFilter = ((String) parent.names.get(index))
				.toString();
		QueryOrm dbquery = QueryOrm.getInstance(parent.adapter.context);
		String s = dbquery
				.getMenuNameByLink("vmwareapp://leftmenu/sponsors");
		// The title is the menu name stored for the sponsors link, or "Sponsors/Exhibitors" when
		// the lookup returns null.
		if (s != null)
			((MainActivity) parent.adapter.context).setActionBarTitle(s);
		else
			((MainActivity) parent.adapter.context)
					.setActionBarTitle("Sponsors/Exhibitors");
		((MainActivity) parent.adapter.context)
				.switchFragment(FragmentType.SPONSORS_FRAGMENT);
	}
}
