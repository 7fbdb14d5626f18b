/*
 * Broadcast receiver that reloads the points fragment's user data on every broadcast it gets,
 * ignoring the intent; its actions come from the filter it is registered with.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class UpdateReceiver extends BroadcastReceiver {

    final MyActivityPointsFragment fragment;

    UpdateReceiver(MyActivityPointsFragment myactivitypointsfragment) {
        fragment = myactivitypointsfragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        fragment.loadUserData();
    }
}
