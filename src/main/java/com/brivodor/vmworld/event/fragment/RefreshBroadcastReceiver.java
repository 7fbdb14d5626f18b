/*
 * Reloads a day fragment's sessions when the refresh_my_session broadcast arrives. It picks the
 * all-sessions task when the fragment's day is null and the per-day task otherwise, and either
 * task ends by sending message 1 to the fragment's handler.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Reloads on the refresh broadcast and keeps any active search filter by passing
 * AppConstants.myScheduleSearchText. Intents without extras are ignored.
 */
final class RefreshBroadcastReceiver extends BroadcastReceiver {
    final MyScheduleDayFragment fragment;

    RefreshBroadcastReceiver(MyScheduleDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        if (intent.getBooleanExtra("notify", false)) {
            if (this.fragment.day == null) {
                // The all-sessions task gets the fragment's stored context, while the per-day task
                // gets the receiver's context argument.
                new AllSessionsLoadTask(this.fragment, this.fragment.context, AppConstants.myScheduleSearchText).execute();
            } else {
                new DaySessionsLoadTask(this.fragment, context, AppConstants.myScheduleSearchText).execute();
            }
        } else if (this.fragment.day == null) {
            new AllSessionsLoadTask(this.fragment, this.fragment.context, AppConstants.myScheduleSearchText).execute();
        } else {
            new DaySessionsLoadTask(this.fragment, context, AppConstants.myScheduleSearchText).execute();
        }
    }
}
