/*
 * Broadcasts the schedule search action with search set to false, so each registered day fragment
 * reloads with the search text that was just cleared.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

final class ClearSearchBroadcastRunnable implements Runnable {
    final SearchCancelClickListener listener;

    ClearSearchBroadcastRunnable(SearchCancelClickListener searchCancelClickListener) {
        this.listener = searchCancelClickListener;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("my_schedule_search_action");
        intent.putExtra("position", 0);
        intent.putExtra("search", false);
        this.listener.fragment.context.sendBroadcast(intent);
    }
}
