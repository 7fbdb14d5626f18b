/*
 * Reacts to a newly selected day tab by pointing that page's SessionDayFragment at the day. It
 * sets AppConstants.isDayChanged and resets lastSelectedIndex to -1. It then either clears the day
 * fields for the all-days page or splits the page title into day, date and month. Scroll callbacks
 * do nothing.
 */
package com.brivodor.vmworld.event.fragment;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SessionDayPageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final SessionScheduleFragment fragment;

    SessionDayPageChangeListener(SessionScheduleFragment sessionScheduleFragment) {
        this.fragment = sessionScheduleFragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        SessionScheduleFragment sessionScheduleFragment = this.fragment;
        sessionScheduleFragment.pagerAdapter.notifyDataSetChanged();
        SessionDayFragment sessionDayFragment = (SessionDayFragment) sessionScheduleFragment.pagerAdapter.getItem(i);
        String charSequence = sessionScheduleFragment.viewPager.getAdapter().getPageTitle(i).toString();
        AppConstants.isDayChanged = true;
        AppConstants.lastSelectedIndex = -1;
        // The title match ignores case; null day, date and month fields mark the all-days page for
        // the day fragment.
        if (charSequence.equalsIgnoreCase("all days")) {
            sessionDayFragment.dayName = null;
            sessionDayFragment.dateName = null;
            sessionDayFragment.monthName = null;
            return;
        }
        // page titles are "day:date:month"
        sessionDayFragment.dayParts = charSequence.split(":");
        // Example: a title "d:n:m" gives dayName "d", dateName "n" and monthName "m". A title with
        // fewer than three parts throws ArrayIndexOutOfBoundsException here.
        sessionDayFragment.dayName = sessionDayFragment.dayParts[0];
        sessionDayFragment.dateName = sessionDayFragment.dayParts[1];
        sessionDayFragment.monthName = sessionDayFragment.dayParts[2];
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
