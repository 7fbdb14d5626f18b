/*
 * Switches SessionTabsFragment between its schedule and speakers tabs on a tab-button click. It
 * updates AppConstants.isScheduleTab, tells the host activity "session" or "speaker", swaps the
 * selected and normal tab icons, and shows one child fragment while hiding the other.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class TabClickListener implements View.OnClickListener{
	
	final SessionTabsFragment fragment;

	TabClickListener(SessionTabsFragment f){
		this.fragment =  f  ;
	}
	
	@Override
	public void onClick(View v) {
		// Views are matched by identity against the two containers, so a click on any other view
		// does nothing.
		if (v == fragment.scheduleTabBtnContainer) {

			AppConstants.isScheduleTab = true;
			fragment.tabListener.onStringResult("session");
			fragment.scheduleTabIcon
					.setBackgroundResource(R.drawable.ic_tab_schedule_selected);
			fragment.speakersTabIcon
					.setBackgroundResource(R.drawable.ic_tab_speakers_normal);

			// Show and hide are committed as two separate transactions.
			fragment. getChildFragmentManager().beginTransaction().show(fragment. scheduleFragment).commit();
			fragment. getChildFragmentManager().beginTransaction().hide(fragment. speakersFragment).commit();

		} else if (v ==fragment.speakersTabBtnContainer) {

			AppConstants.isScheduleTab = false;
			fragment.tabListener.onStringResult("speaker");
			fragment. scheduleTabIcon
					.setBackgroundResource(R.drawable.ic_tab_schedule_normal);
			fragment.speakersTabIcon
					.setBackgroundResource(R.drawable.ic_tab_speakers_selected);

			fragment.getChildFragmentManager().beginTransaction().hide(fragment.scheduleFragment).commit();
			fragment.getChildFragmentManager().beginTransaction().show(fragment.speakersFragment).commit();

		}
		
	}

}
