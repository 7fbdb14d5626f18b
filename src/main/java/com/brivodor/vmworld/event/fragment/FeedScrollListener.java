/*
 * Drives paging for the photo feed list. A touch scroll arms hasMore; each scroll callback then
 * loads the next page with a TweetLoadTask when the last row is visible. While the list is still
 * empty and paging is not armed, it starts a full refresh instead. The fragment's loading flag
 * keeps requests from overlapping and is cleared in onResultsLoaded.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.twitter.TweetLoadTask;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class FeedScrollListener implements OnScrollListener {
    final PhotoFeedFragment photoFragment;

    FeedScrollListener(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            // Only finger-driven scrolling arms paging; other scroll states leave the flag as it
            // was.
            photoFragment.hasMore = true;
        }
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (photoFragment.hasMore) {
            // Reached the end of the list: load the next page
            if ((firstVisibleItem + visibleItemCount) == totalItemCount && !photoFragment.loading && photoFragment.feedAdapter != null && (photoFragment.feedAdapter.getCount() > 0)) {
                if (AppUtilities.isNetworkAvailable(photoFragment.context)) {
                    TweetLoadTask loadTweetTask = new TweetLoadTask(photoFragment.context, photoFragment);
                    // The adapter's row count is the offset, so the next page starts after the
                    // rows already shown (20 in the example above).
                    loadTweetTask.offset = photoFragment.feedAdapter.getCount();
                    loadTweetTask.execute();
                    photoFragment.loading = true;
                } else {
                    Toast.makeText(photoFragment.context, photoFragment.context.getString(R.string.no_network_text), Toast.LENGTH_SHORT).show();
                }
            }
        } else if (photoFragment.feedAdapter != null && (photoFragment.feedAdapter.getCount() <= 0)) {
            // Empty list with no touch scroll yet: ask the loading view to refresh rather than
            // page.
            if (!photoFragment.loading) {
                if (AppUtilities.isNetworkAvailable(photoFragment.context)) {
                    photoFragment.loadingView.startRefresh();
                    photoFragment.loading = true;
                } else {
                    Toast.makeText(photoFragment.context, photoFragment.context.getString(R.string.no_network_text), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
