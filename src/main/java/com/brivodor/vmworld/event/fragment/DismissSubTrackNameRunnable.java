/*
 * Closes the filter dialog once SubTrackNameRunnable has broadcast and stored the chosen name,
 * reaching it through that runnable's item listener.
 */
package com.brivodor.vmworld.event.fragment;

final class DismissSubTrackNameRunnable implements Runnable {

    DismissSubTrackNameRunnable(SubTrackNameRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.listener.dialogFragment.dialog.dismiss();
    }
    final SubTrackNameRunnable parent;
}
