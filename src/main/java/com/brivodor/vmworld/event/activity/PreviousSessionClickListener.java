/*
 * Left-arrow handler of the session day pager; its constructor takes count last, unlike the right
 * arrow's, and each tap rebuilds the pager one session back.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * Left arrow: shows the previous session, if there is one.
 */
final class PreviousSessionClickListener implements View.OnClickListener {
    final UISessionDayDetail detail;
    final String dayName, startDate, month;
    final long count;

    PreviousSessionClickListener(UISessionDayDetail detail, String dayName, String startDate, String month, long count) {
        this.detail = detail;
        this.dayName = dayName;
        this.startDate = startDate;
        this.month = month;
        this.count = count;
    }

    @Override
    public final void onClick(View view) {
        // At index 0 the tap does nothing; at index 3 the pager is rebuilt at 2.
        if (detail.sessionIndex > 0) {
            detail.setUpPager(count, detail.sessionIndex - 1, dayName, startDate, month);
        }
    }
}
