package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivodor.vmworld.event.pex.R;

/**
 * Class that handles the containers view
 */
public final class SponsorContainerFragment extends Fragment{
	// Reference to the main view hierarchy
	View view;
	
	// Timers
	private DelayedShowTimer timer;
	private Handler handler = new Handler();
	
	/**
	 * Null until DelayedShowTimer finishes, about 300 ms after onCreateView. Calls to
	 * setSearchBarVisible before then throw and are caught.
	 */
	public SponsorSearchFragment sponsorFragment;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {	
		
		// Inflate the main view hierarchy
		view = inflater.inflate(R.layout.view_sponsors, container, false);

		// Start a timer that adds the sponsor fragment after a short delay
		timer = new DelayedShowTimer(this);
		timer.start();
		
		return view;
	}

	/**
	 * Helper method that controls the visibility state of the search view
	 * 
	 * @param value
	 */
	public void setSearchBarVisible(boolean value) {
		// Whatever the current state, true shows the bar at y 0 and false hides it. Visibility
		// other than VISIBLE or GONE, such as INVISIBLE, leaves the bar untouched.
		SponsorSearchFragment fragment = this.sponsorFragment;
		try {
			if (fragment.searchContainer.getVisibility() == View.VISIBLE) {
				if (value) {
					fragment.searchContainer.setVisibility(View.VISIBLE);
					fragment.searchContainer.animate().y(0.0F);
				} else {
					fragment.searchContainer.animate().y(-0.0F);
					fragment.searchContainer.setVisibility(View.GONE);
				}
			} else if (fragment.searchContainer.getVisibility() == View.GONE) {
				if (value) {
					fragment.searchContainer.setVisibility(View.VISIBLE);
					fragment.searchContainer.animate().y(0.0F);
				} else {
					fragment.searchContainer.animate().y(-0.0F);
					fragment.searchContainer.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}	
}
