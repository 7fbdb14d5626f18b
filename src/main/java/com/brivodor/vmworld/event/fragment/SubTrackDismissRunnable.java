/*
 * Closes the filter dialog after a sub track row is tapped, whether or not the selection changed.
 */
package com.brivodor.vmworld.event.fragment;

final class SubTrackDismissRunnable implements Runnable {
    final SubTrackItemClickListener listener;

    SubTrackDismissRunnable(SubTrackItemClickListener subtrackitemclicklistener) {
        super();
        listener = subtrackitemclicklistener;
    }

    @Override
    public final void run() {
        listener.fragment.dialog.dismiss();
    }
}
