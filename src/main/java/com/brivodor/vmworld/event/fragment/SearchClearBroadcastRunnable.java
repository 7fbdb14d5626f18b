/*
 * Sends a "tracks_title_action" broadcast through the schedule fragment's context, reached via the
 * clear listener; SearchClearClickListener posts it only when it clears a box that held text.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

final class SearchClearBroadcastRunnable implements Runnable {
    final SearchClearClickListener listener;

    SearchClearBroadcastRunnable(SearchClearClickListener searchClearClickListener) {
        this.listener = searchClearClickListener;
    }

    public void run() {
        Intent intent = new Intent("tracks_title_action");
        this.listener.fragment.context.sendBroadcast(intent);
    }
}
