/*
 * Dismisses the filter dialog reached through the select runnable's listener, after the track
 * reset has been broadcast.
 */
package com.brivodor.vmworld.event.fragment;

final class AllTracksDismissRunnable implements Runnable {
    final AllTracksSelectRunnable selectRunnable;

    AllTracksDismissRunnable(AllTracksSelectRunnable alltracksselectrunnable) {
        super();
        selectRunnable = alltracksselectrunnable;
    }

    @Override
    public final void run() {
        selectRunnable.listener.fragment.dialog.dismiss();
    }
}
