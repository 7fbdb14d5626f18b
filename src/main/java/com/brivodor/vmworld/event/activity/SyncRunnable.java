/*
 * Reapplies the update list last stored in activity.updateTypes through
 * MainActivity.applySectionUpdates, with the flag set to true.
 */
package com.brivodor.vmworld.event.activity;

final class SyncRunnable implements Runnable {
    final MainActivity activity;

    public SyncRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
    	MainActivity.applySectionUpdates(activity, activity.updateTypes, true);
    }
}
