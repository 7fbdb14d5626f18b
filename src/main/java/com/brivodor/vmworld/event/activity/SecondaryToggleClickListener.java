package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SecondaryToggleClickListener implements View.OnClickListener {

    final MainActivity activity;

    public SecondaryToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Flips the shared AppConstants.isSecondaryToggleOn flag and pushes the new value to the
        // fragment. Nothing changes while the fragment is null or isVisible() returns false.
        if (activity.sponsorContainerFragment != null && activity.sponsorContainerFragment.isVisible()) {
            if (AppConstants.isSecondaryToggleOn) {
                AppConstants.isSecondaryToggleOn = false;
                activity.sponsorContainerFragment.setSearchBarVisible(AppConstants.isSecondaryToggleOn);
            } else {
                AppConstants.isSecondaryToggleOn = true;
                activity.sponsorContainerFragment.setSearchBarVisible(AppConstants.isSecondaryToggleOn);
            }
        }
    }
}
