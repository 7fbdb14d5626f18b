/*
 * When run, broadcasts an Intent with AppConstants.loginCompletedAction through the owning
 * HomeDataLoader's context, for any receiver registered on that action.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class BroadcastRunnable implements Runnable {
    final HomeDataLoader owner;

    BroadcastRunnable(HomeDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Intent loginBroadcast = new Intent(AppConstants.loginCompletedAction);
        this.owner.context.sendBroadcast(loginBroadcast);
    }
}
