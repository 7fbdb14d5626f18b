/*
 * Calls onRefresh on the day fragment's host, the listener taken from its parent fragment, after a
 * search broadcast has started a reload.
 */
package com.brivodor.vmworld.event.fragment;

final class HideLoadingRunnable implements Runnable {
    final SearchBroadcastReceiver receiver;

    HideLoadingRunnable(SearchBroadcastReceiver searchBroadcastReceiver) {
        this.receiver = searchBroadcastReceiver;
    }

    @Override
    public final void run() {
        this.receiver.fragment.host.onRefresh();
    }
}
