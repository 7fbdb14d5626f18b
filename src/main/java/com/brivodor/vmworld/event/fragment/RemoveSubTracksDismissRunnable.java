/*
 * Closes the filter dialog after a sub track removal; the click listener posts it once the shared
 * filter state is reset.
 */
package com.brivodor.vmworld.event.fragment;

final class RemoveSubTracksDismissRunnable implements Runnable {
    final RemoveSubTracksClickListener listener;

    RemoveSubTracksDismissRunnable(RemoveSubTracksClickListener removesubtracksclicklistener) {
        super();
        listener = removesubtracksclicklistener;
    }

    @Override
    public final void run() {
        listener.fragment.dialog.dismiss();
    }
}
