/*
 * Restarts the feed load when a CONNECTION_AVAILABLE_BROADCAST arrives, as registered by
 * PhotoFeedFragment. It reads and writes the fragment's loading flag, context and loadingView
 * directly.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.learnNcode.gmaillikeloading.LoadingListView;

final class ConnectionReceiver extends BroadcastReceiver {
    final PhotoFeedFragment photoFragment;

    ConnectionReceiver(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        // A load already in progress is left alone, so repeated connectivity broadcasts start at
        // most one refresh.
        if (!photoFragment.loading) {
            photoFragment.context = context;
            // Rebuilds the loading view, with the fragment as refresh and action-bar listener,
            // when none exists yet.
            if (photoFragment.loadingView == null) {
                photoFragment.loadingView = new LoadingListView(context);
                photoFragment.loadingView.setRefreshListner(photoFragment);
                photoFragment.loadingView.setActionBar(photoFragment);
            }
            // Raised before the refresh starts so FeedScrollListener won't begin a parallel page
            // load; onResultsLoaded clears it.
            photoFragment.loading = true;
            photoFragment.loadingView.startRefresh();
        }
    }
}
