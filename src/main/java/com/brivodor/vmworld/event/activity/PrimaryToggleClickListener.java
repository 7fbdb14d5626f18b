package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class PrimaryToggleClickListener implements View.OnClickListener {

    final MainActivity activity;

    public PrimaryToggleClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // This is the same flip as the secondary listener, but on AppConstants.isPrimaryToggleOn.
        // The static flag stays as it is while the fragment is null or isVisible() returns false.
        if (activity.sessionTabsFragment != null && activity.sessionTabsFragment.isVisible()) {
            if (AppConstants.isPrimaryToggleOn) {
                AppConstants.isPrimaryToggleOn = false;
                activity.sessionTabsFragment.animateTabVisibility(AppConstants.isPrimaryToggleOn);
            } else {
                AppConstants.isPrimaryToggleOn = true;
                activity.sessionTabsFragment.animateTabVisibility(AppConstants.isPrimaryToggleOn);
            }
        }
    }
}
