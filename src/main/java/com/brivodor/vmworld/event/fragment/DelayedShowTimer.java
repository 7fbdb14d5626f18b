package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Timer that adds the sponsor search fragment after a short delay
 */
final class DelayedShowTimer extends CountDownTimer {
	// Reference to the fragment that is creating this timer
	final SponsorContainerFragment container;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorContainerFragment
	 */
	public DelayedShowTimer(SponsorContainerFragment sponsorContainerFragment) {
		// 300 ms timer that fires events every .15 seconds
		super(300, 150);
		
		this.container = sponsorContainerFragment;
	}

	/**
	 * Adds a new SponsorSearchFragment and then gives it a "name" argument. Any exception is
	 * swallowed silently, which can leave no fragment and no fade-in.
	 */
	@Override
	public void onFinish() {
		try {
			this.container.sponsorFragment = new SponsorSearchFragment();
			this.container.getChildFragmentManager().beginTransaction().add(R.id.sponsor_fragment_container, this.container.sponsorFragment,"demo").show(this.container.sponsorFragment).commit();

			// Filter by the saved sponsor type if one is set
			if (AppConstants.sponsorTypeFilter.toString().trim().length() > 0) {
				Bundle args = new Bundle();
				args.putString("name", AppConstants.sponsorTypeFilter.toString().trim());
				this.container.sponsorFragment.setArguments(args);
			} else {
				Bundle args = new Bundle();
				args.putString("name", "contribution");
				this.container.sponsorFragment.setArguments(args);
			}
			
			// Load the animation
			Animation animation = AnimationUtils.loadAnimation(this.container.getActivity(), R.anim.fadein);
			this.container.view.startAnimation(animation);
		} catch (Exception e) {
			// Ignored
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Do nothing
		
	}
}
