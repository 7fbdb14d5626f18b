/*
 * Closes the filter dialog reached through the select runnable's listener, after the technical
 * level reset is broadcast.
 */
package com.brivodor.vmworld.event.fragment;

final class TechnicalLevelDismissRunnable implements Runnable {
    final TechnicalLevelSelectRunnable selectRunnable;

    TechnicalLevelDismissRunnable(TechnicalLevelSelectRunnable technicallevelselectrunnable) {
        super();
        selectRunnable = technicallevelselectrunnable;
    }

    @Override
    public final void run() {
        selectRunnable.listener.fragment.dialog.dismiss();
    }
}
