/*
 * Pages more sessions into the fragment's adapter when the user reaches the last row. After a drag
 * sets fragment.userScrolled, each onScroll checks the filters in AppConstants and the fragment's
 * day. The all-days view calls loadAllSessions and a single day calls loadSessionsForDay, both
 * with the current item count. canLoadMore is cleared before each call, so no second load starts
 * until something sets it back.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.AbsListView;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SessionListScrollListener implements AbsListView.OnScrollListener {
    final SessionDayFragment fragment;

    SessionListScrollListener(SessionDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // listening when listview is scrolling
        {
            // Only a finger drag counts. Flings and idle states leave userScrolled as it is, and
            // nothing here resets it.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                fragment.userScrolled = true;
            }
        }
    }

    @Override
    public final void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {

        // load the next sessions once the user has scrolled to the end of the list
        if (fragment.userScrolled) {


            // dayName and dateName both null is the all-days view. A null dayName with a non-null
            // dateName, or the reverse, loads nothing.
            if (fragment.dayName == null) {

                // selectedTrack and selectedTechLevel must be non-null, since length() is called on
                // them. A selectedTrack of exactly two characters, or a selectedTechLevel of two or
                // more, loads nothing more.
                if (AppConstants.selectedTrack.length() < 2 && AppConstants.selectedTechLevel.length() < 2 && fragment.dateName == null) {
                    // With 15 rows, last visible position 14 and adapter count 15, 14 + 1 == 15,
                    // so if canLoadMore is true the flag is cleared and loadAllSessions(15) runs.
                    // A list of fewer than 15 rows never pages.
                    if (fragment.sessionAdapter != null
                            && totalItemCount >= 15
                            && view.getLastVisiblePosition() + 1 == fragment.sessionAdapter.getCount()
                            && fragment.canLoadMore) {
                        fragment.canLoadMore = false;
                        fragment.sessionAdapter.loadAllSessions(totalItemCount);
                    }
                } else if (AppConstants.selectedTechLevel.length() < 2 && AppConstants.selectedTrack.length() > 2 && fragment.dateName == null) {
                    if (fragment.sessionAdapter != null
                            && totalItemCount >= 15
                            && view.getLastVisiblePosition() + 1 == fragment.sessionAdapter.getCount()
                            && fragment.canLoadMore) {
                        fragment.canLoadMore = false;
                        fragment.sessionAdapter.loadAllSessions(totalItemCount);
                    }
                }
            } else {

                // Day view: the same end-of-list test, loading more rows for this day, date and
                // month.
                if (AppConstants.selectedTrack.length() < 2 && AppConstants.selectedTechLevel.length() < 2 && fragment.dateName != null) {
                    if (fragment.sessionAdapter != null
                            && totalItemCount >= 15
                            && view.getLastVisiblePosition() + 1 == fragment.sessionAdapter.getCount()
                            && fragment.canLoadMore) {
                        fragment.canLoadMore = false;
                        fragment.sessionAdapter.loadSessionsForDay(totalItemCount, fragment.dayName, fragment.dateName, fragment.monthName);
                    }
                } else if (AppConstants.selectedTechLevel.length() < 2 && AppConstants.selectedTrack.length() > 2 && fragment.dateName != null) {
                    if (fragment.sessionAdapter != null
                            && totalItemCount >= 15
                            && view.getLastVisiblePosition() + 1 == fragment.sessionAdapter.getCount()
                            && fragment.canLoadMore) {
                        fragment.canLoadMore = false;
                        fragment.sessionAdapter.loadSessionsForDay(totalItemCount, fragment.dayName, fragment.dateName, fragment.monthName);
                    }
                }
            }


        }
    }
}
