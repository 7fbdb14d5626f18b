/*
 * Hides the parent MyScheduleFragment's loading overlay. The parent must be a MyScheduleFragment,
 * or the cast throws ClassCastException.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class HideContainerRunnable implements Runnable {
    final MyScheduleTabsFragment fragment;

    HideContainerRunnable(MyScheduleTabsFragment myScheduleTabsFragment) {
        this.fragment = myScheduleTabsFragment;
    }

    @Override
    public final void run() {
        ((MyScheduleFragment) this.fragment.getParentFragment()).loadingContainer.setVisibility(View.GONE);
    }
}
