/*
 * Closes the filter dialog by reaching through ShowAllTracksRunnable and its click listener to the
 * owning fragment's dialog.
 */
package com.brivodor.vmworld.event.fragment;

final class DismissAllTracksRunnable implements Runnable {

    DismissAllTracksRunnable(ShowAllTracksRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.parent.fragment.dialog.dismiss();
    }
    final ShowAllTracksRunnable parent;
}
