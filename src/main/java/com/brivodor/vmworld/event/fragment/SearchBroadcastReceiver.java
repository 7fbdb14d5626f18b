/*
 * Reloads a resumed day fragment when a my_schedule_search_action broadcast arrives. It then posts
 * HideLoadingRunnable so the host's onRefresh runs after the load has been started. The fragment
 * registers it only between onResume and onPause.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Reloads the list with the current global search text from AppConstants.myScheduleSearchText. Intents
 * without extras are ignored.
 */
final class SearchBroadcastReceiver extends BroadcastReceiver {
    final MyScheduleDayFragment fragment;

    SearchBroadcastReceiver(MyScheduleDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getExtras() == null) {
            return;
        }
        if (intent.getBooleanExtra("search", false)) {
            if (this.fragment.day != null) {
                new DaySessionsLoadTask(this.fragment, context, AppConstants.myScheduleSearchText).execute();
            } else {
                new AllSessionsLoadTask(this.fragment, this.fragment.context, AppConstants.myScheduleSearchText).execute();
            }
        } else if (this.fragment.day != null) {
            new DaySessionsLoadTask(this.fragment, context, AppConstants.myScheduleSearchText).execute();
        } else {
            new AllSessionsLoadTask(this.fragment, this.fragment.context, AppConstants.myScheduleSearchText).execute();
        }
        // Posted to the fragment's handler, so it runs on a later turn of that looper, without
        // waiting for the load task to finish.
        this.fragment.handler.post(new HideLoadingRunnable(this));
    }
}
