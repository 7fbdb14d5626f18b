/*
 * Starts loading the next page of speakers when the list has been scrolled to its last row.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.AbsListView;

import com.brivodor.vmworld.event.adapter.SpeakersPaginationTask;

final class SpeakerScrollListener implements android.widget.AbsListView.OnScrollListener {

    final SpeakerListFragment fragment;

    SpeakerScrollListener(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int i, int j, int k) {
        // load the next page once the last item of a full page is visible
        if (k >= 15 && fragment.adapter != null && absListView.getLastVisiblePosition() + 1 == fragment.adapter.getCount() && fragment.canLoadMore) {
            // Cleared before the task starts, so repeated onScroll calls during one scroll do not
            // start duplicate loads. onToggle or the search listeners set it true again.
            fragment.canLoadMore = false;
            try {
                // The current total count k is passed to the task.
                new SpeakersPaginationTask(fragment.adapter, fragment.adapter.context).execute(k);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
