/*
 * Reloads the labs list whenever its registered broadcast arrives, starting a new load task with
 * the receiving context; each broadcast starts its own task.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class HandsOnLabsReceiver extends BroadcastReceiver {
    final HandsOnLabsFragment fragment;

    HandsOnLabsReceiver(HandsOnLabsFragment handsonlabsfragment) {
        super();
        fragment = handsonlabsfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        (new HandsOnLabsLoadTask(fragment, context)).execute(new Object[0]);
    }
}
