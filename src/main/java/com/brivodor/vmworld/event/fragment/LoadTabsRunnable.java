/*
 * Starts a SessionDaysLoader for the tabs fragment; MyScheduleTabsFragment posts this runnable
 * with an 80 ms delay from onCreateView.
 */
package com.brivodor.vmworld.event.fragment;

final class LoadTabsRunnable implements Runnable {
    final MyScheduleTabsFragment fragment;

    LoadTabsRunnable(MyScheduleTabsFragment myScheduleTabsFragment) {
        this.fragment = myScheduleTabsFragment;
    }

    @Override
    public final void run() {
        new SessionDaysLoader(this.fragment, this.fragment.context).execute(new Object[0]);
    }
}
