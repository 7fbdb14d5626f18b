/*
 * Starts a SessionDaysLoadTask for the schedule fragment with its context; SessionScheduleFragment
 * posts this runnable 500 ms after building its view.
 */
package com.brivodor.vmworld.event.fragment;

final class LoadSessionDaysRunnable implements Runnable {
    final SessionScheduleFragment fragment;

    LoadSessionDaysRunnable(SessionScheduleFragment sessionScheduleFragment) {
        this.fragment = sessionScheduleFragment;
    }

    public void run() {
        SessionScheduleFragment sessionScheduleFragment = this.fragment;
        new SessionDaysLoadTask(sessionScheduleFragment, sessionScheduleFragment.context).execute();
    }
}
