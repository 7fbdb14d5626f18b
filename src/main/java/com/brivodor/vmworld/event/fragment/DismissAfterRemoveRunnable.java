/*
 * Dismisses the filter dialog reached through the ClearTechLevelRunnable's parent; it only closes
 * the dialog and changes no filter state.
 */
package com.brivodor.vmworld.event.fragment;

final class DismissAfterRemoveRunnable implements Runnable {
    final ClearTechLevelRunnable removeRunnable;

    DismissAfterRemoveRunnable(ClearTechLevelRunnable removefilterrunnable) {
        super();
        removeRunnable = removefilterrunnable;
    }

    @Override
    public final void run() {
        removeRunnable.parent.fragment.dialog.dismiss();
    }
}
