/*
 * Pages the day list. When the last visible row is the adapter's last row and canLoadMore is true,
 * it clears canLoadMore and starts a load task on the adapter: the all-sessions variant when day
 * is null, the per-day variant otherwise. Scroll state changes are ignored.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.AbsListView;

import com.brivodor.vmworld.event.adapter.MyScheduleByDaysLoadTask;
import com.brivodor.vmworld.event.adapter.MyScheduleLoadTask;
import com.brivodor.vmworld.event.adapter.SessionAdapter;

final class MyScheduleDayScrollListener implements AbsListView.OnScrollListener {
    final MyScheduleDayFragment fragment;

    MyScheduleDayScrollListener(MyScheduleDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public final void onScroll(AbsListView listView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (this.fragment.day == null) {
            // For example, with 20 rows and last visible index 19, 19 + 1 equals 20, so a load
            // starts with 20 as the current count. The totalItemCount > 0 check keeps an empty
            // list from paging.
            if (totalItemCount > 0 && this.fragment.adapter != null && listView.getLastVisiblePosition() + 1 == this.fragment.adapter.getCount() && this.fragment.canLoadMore) {
                // Cleared before execute, so further scroll callbacks do not start duplicate
                // loads.
                this.fragment.canLoadMore = false;
                SessionAdapter sessionAdapter = this.fragment.adapter;
                new MyScheduleLoadTask(sessionAdapter, sessionAdapter.context, totalItemCount).execute();
            }
        } else if (totalItemCount > 0 && this.fragment.adapter != null && listView.getLastVisiblePosition() + 1 == this.fragment.adapter.getCount() && this.fragment.canLoadMore) {
            this.fragment.canLoadMore = false;
            SessionAdapter sessionAdapter = this.fragment.adapter;
            new MyScheduleByDaysLoadTask(sessionAdapter, sessionAdapter.context, totalItemCount, this.fragment.day, this.fragment.month, this.fragment.date).execute();
        }
    }
}
