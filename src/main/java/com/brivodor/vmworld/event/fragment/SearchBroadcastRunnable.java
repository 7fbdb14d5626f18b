/*
 * Broadcasts the schedule search action with search set to true and position 0.
 * SearchEditorActionListener posts it 200 ms after a non-blank search is submitted.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;

final class SearchBroadcastRunnable implements Runnable {
    final SearchEditorActionListener listener;

    SearchBroadcastRunnable(SearchEditorActionListener searchEditorActionListener) {
        this.listener = searchEditorActionListener;
    }

    @Override
    public final void run() {
        Intent intent = new Intent("my_schedule_search_action");
        intent.putExtra("position", 0);
        intent.putExtra("search", true);
        this.listener.fragment.context.sendBroadcast(intent);
    }
}
