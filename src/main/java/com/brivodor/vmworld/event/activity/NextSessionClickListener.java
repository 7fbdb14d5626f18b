/*
 * Right-arrow handler of the session day pager; each tap reads the current index from the detail
 * screen and rebuilds the pager one step on.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * Right arrow: shows the next of the count sessions, if there is one.
 */
final class NextSessionClickListener implements View.OnClickListener {
    final UISessionDayDetail detail;
    final long count;
    final String dayName, startDate, month;

    NextSessionClickListener(UISessionDayDetail detail, long count, String dayName, String startDate, String month) {
        this.detail = detail;
        this.count = count;
        this.dayName = dayName;
        this.startDate = startDate;
        this.month = month;
    }

    @Override
    public final void onClick(View view) {
        // With count 5, index 4 gives 5 < 5, so the tap is ignored on the last session.
        if (detail.sessionIndex + 1 < count) {
            detail.setUpPager(count, detail.sessionIndex + 1, dayName, startDate, month);
        }
    }
}
