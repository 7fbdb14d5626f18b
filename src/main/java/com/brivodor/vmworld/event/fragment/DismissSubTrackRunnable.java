/*
 * Closes the filter dialog after SubTrackSelectRunnable finishes, whether or not that runnable
 * changed the track, via its item listener's fragment.
 */
package com.brivodor.vmworld.event.fragment;

final class DismissSubTrackRunnable implements Runnable {

    DismissSubTrackRunnable(SubTrackSelectRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.listener.dialogFragment.dialog.dismiss();
    }

    final SubTrackSelectRunnable parent;
}
