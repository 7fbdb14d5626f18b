/*
 * Hosts a two-tab screen whose child fragments, a session schedule and a speaker list, share one
 * container and are switched by showing one and hiding the other. onCreateView wires both tab
 * buttons to TabClickListener and starts on the schedule tab. The static
 * AppConstants.isScheduleTab records which tab is active, so animateTabVisibility can toggle the
 * search bar of the visible tab. The host activity learns of tab changes through tabListener,
 * which onAttach sets.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.callback.OnStringResultListener;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

public final class SessionTabsFragment extends Fragment{
	
	
	
	RelativeLayout scheduleTabBtnContainer,  speakersTabBtnContainer;
	ImageView scheduleTabIcon, speakersTabIcon;
	private FragmentTransaction fragmentManager;
	private View rootView;
	public SessionScheduleFragment scheduleFragment; 
	public SpeakerListFragment speakersFragment;
	 OnStringResultListener tabListener;
	 
	
	 /**
	  * Created together with the fragment; it reads the tab views and child fragments only at
	  * click time, after onCreateView has set them.
	  */
	 View.OnClickListener tabClickListener = new TabClickListener(this);

	
	/**
	 * The method is used to generate the view for the session schedule listing fragment
	 * @param inflater : reference to LayoutInflator to inflate our view
	 * @param container : reference to ViewGroup to manage child view
	 * @param savedInstanceState : saved State Information
	 */
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.view_sessions, null, false);
				
		try {
			speakersTabBtnContainer = (RelativeLayout) rootView.findViewById(R.id.speakers_tab_btn_container);
			scheduleTabBtnContainer = (RelativeLayout) rootView.findViewById(R.id.schedule_tab_btn_container);
			scheduleTabIcon = (ImageView) rootView.findViewById(R.id.schedule_tab_icon); 
			speakersTabIcon = (ImageView) rootView.findViewById(R.id.speakers_tab_icon);
			
			scheduleTabBtnContainer.setOnClickListener(tabClickListener);
			speakersTabBtnContainer.setOnClickListener(tabClickListener);
		    
			// Resets the shared tab flag to the schedule tab each time the view is created, to
			// match the show/hide below.
			AppConstants.isScheduleTab = true;
			scheduleTabIcon.setBackgroundResource(R.drawable.ic_tab_schedule_selected);
		    
		    // Child fragments already held by the child manager are reused; missing ones are created.
		    scheduleFragment = (SessionScheduleFragment) getChildFragmentManager().findFragmentByTag("schedule");
		    speakersFragment = (SpeakerListFragment) getChildFragmentManager().findFragmentByTag("speakers");
			 // All adds and the show/hide go into one transaction, so after the commit both
			 // fragments are attached and only the schedule is visible.
			 fragmentManager = getChildFragmentManager().beginTransaction();
			 if (scheduleFragment == null) {
				 scheduleFragment = new SessionScheduleFragment();
				 fragmentManager. add(R.id.sessionFragmentContainer, scheduleFragment, "schedule");
			 }
			 if (speakersFragment == null) {
				 speakersFragment = new SpeakerListFragment();
				 fragmentManager. add(R.id.sessionFragmentContainer, speakersFragment, "speakers");
			 }
			 fragmentManager. show( scheduleFragment); 
			 fragmentManager. hide(speakersFragment);
			 
			fragmentManager. commit();

		} catch (Exception e) {
		}

		// A failure while finding views or building the transaction is swallowed silently, and the
		// inflated view is still returned.
		return rootView;
	}
	
	/**
	 * Shows or hides the search layout of the currently selected tab
	 */
	public void animateTabVisibility(boolean scrollup) {
		// Toggles the search container of whichever tab is active: VISIBLE becomes GONE and GONE
		// becomes VISIBLE, with the same steps for either value of scrollup. An INVISIBLE
		// container is left unchanged.
		if (AppConstants.isScheduleTab) {
			SessionScheduleFragment schedule = scheduleFragment;
			try {
				if (schedule.searchContainer.getVisibility() == View.VISIBLE) {
					if (scrollup) {
						schedule.searchContainer.animate().y(-0.0F);
						schedule.searchContainer.setVisibility(View.GONE);
					} else {
						schedule.searchContainer.animate().y(-0.0F);
						schedule.searchContainer.setVisibility(View.GONE);
					}
				} else if (schedule.searchContainer.getVisibility() == View.GONE) {
					if (scrollup) {
						schedule.searchContainer.setVisibility(View.VISIBLE);
						schedule.searchContainer.animate().y(0.0F);
					} else {
						schedule.searchContainer.setVisibility(View.VISIBLE);
						schedule.searchContainer.animate().y(0.0F);
					}
				}
			} catch (Exception e) {
				// A null child fragment or search container ends in an exception that is printed
				// and ignored.
				e.printStackTrace();
			}
		} else {
			SpeakerListFragment speakers = speakersFragment;
			try {
				if (speakers.searchContainer.getVisibility() == View.VISIBLE) {
					if (scrollup) {
						speakers.searchContainer.animate().y(-0.0F);
						speakers.searchContainer.setVisibility(View.GONE);
					} else {
						speakers.searchContainer.animate().y(-0.0F);
						speakers.searchContainer.setVisibility(View.GONE);
					}
				} else if (speakers.searchContainer.getVisibility() == View.GONE) {
					if (scrollup) {
						speakers.searchContainer.setVisibility(View.VISIBLE);
						speakers.searchContainer.animate().y(0.0F);
					} else {
						speakers.searchContainer.setVisibility(View.VISIBLE);
						speakers.searchContainer.animate().y(0.0F);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			
			// The host activity must implement OnStringResultListener. Otherwise the cast failure
			// is printed, tabListener stays null, and TabClickListener still calls it on every tab
			// click.
			tabListener = (OnStringResultListener) activity;
		} catch (Exception e) {

			e.printStackTrace();

		 }
	}
	

}
