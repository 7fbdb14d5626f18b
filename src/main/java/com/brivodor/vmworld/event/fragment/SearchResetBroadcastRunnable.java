/*
 * Sends a "tracks_title_action" broadcast through the schedule fragment's context;
 * SessionScheduleSearchCancelClickListener posts it after emptying the search box, whether or not
 * the box held text.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

final class SearchResetBroadcastRunnable implements Runnable {
    final SessionScheduleSearchCancelClickListener listener;

    SearchResetBroadcastRunnable(SessionScheduleSearchCancelClickListener searchCancelClickListener2) {
        this.listener = searchCancelClickListener2;
    }

    public void run() {
        Intent intent = new Intent("tracks_title_action");
        this.listener.fragment.context.sendBroadcast(intent);
    }
}
