/*
 * Turns the cursor of session days posted by SessionDaysLoader into the pages of
 * MyScheduleTabsFragment. Page 0 is an all-days page, and each cursor row adds one more page;
 * every page is a new MyScheduleDayFragment. A LinkedHashMap keyed by the page index as text
 * records a title for each page. The handler then stores the fragment list and a new
 * DayPagerAdapter on the fragment, attaches the adapter to dayPager, and binds the tab strip to
 * that pager.
 */
package com.brivodor.vmworld.event.fragment;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.DayPagerAdapter;
import com.brivodor.vmworld.event.pex.R;

import java.util.LinkedHashMap;
import java.util.Vector;

/*
Handle response of session timings loaded
@param Cursor Session timings by day
 */

final class SessionDaysHandler implements Handler.Callback {
    final MyScheduleTabsFragment fragment;

    SessionDaysHandler(MyScheduleTabsFragment myScheduleTabsFragment) {
        this.fragment = myScheduleTabsFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {

            Cursor cursor = (Cursor) message.obj;
            MyScheduleTabsFragment myScheduleTabsFragment = fragment;
            myScheduleTabsFragment.fragments = new Vector();
            // One extra slot for the all-days page: a cursor with 3 rows gives 4 pages, keyed "0"
            // to "3".
            int dataSize = cursor.getCount() + 1;
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (int position = 0; position < dataSize; position++) {
                TextView allDays_tv, dateOfSession;
                if (position == 0) {
                    View inflate = LayoutInflater.from(fragment.context).inflate(R.layout.view_session_day_top_header, null);
                    allDays_tv = (TextView) inflate.findViewById(R.id.day_of_session_tv);
                    allDays_tv.setText(fragment.context.getString(R.string.all_days_text));
                    allDays_tv.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                    // Key "0" maps to "all_day". LinkedHashMap keeps insertion order, so the keys
                    // follow page order.
                    linkedHashMap.put(String.valueOf(position), "all_day");
                    fragment.fragments.add(Fragment.instantiate(fragment.context, MyScheduleDayFragment.class.getName()));
                } else {
                    // Page n reads cursor row n - 1, because page 0 has no row of its own.
                    cursor.moveToPosition(position - 1);
                    View topHeaderInflater = LayoutInflater.from(fragment.context).inflate(R.layout.view_session_day_top_header, null);
                    allDays_tv = (TextView) topHeaderInflater.findViewById(R.id.day_of_session_tv);
                    dateOfSession = (TextView) topHeaderInflater.findViewById(R.id.date_of_session_tv);
                    dateOfSession.setVisibility(View.VISIBLE);
                    allDays_tv.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                    dateOfSession.setTypeface(Typeface.createFromAsset(fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                    allDays_tv.setText(cursor.getString(cursor.getColumnIndex("session_start_day")));
                    dateOfSession.setText(cursor.getString(cursor.getColumnIndex("session_start_date")));
                    Bundle bundle = new Bundle();
                    bundle.putString("day", cursor.getString(cursor.getColumnIndex("session_start_day")));
                    // The other pages map to "day:date:month", built from session_start_day,
                    // session_start_date and session_start_month.
                    linkedHashMap.put(String.valueOf(position), cursor.getString(cursor.getColumnIndex("session_start_day")) + ":" + cursor.getString(cursor.getColumnIndex("session_start_date")) + ":" + cursor.getString(cursor.getColumnIndex("session_start_month")));
                    fragment.fragments.add(Fragment.instantiate(fragment.context, MyScheduleDayFragment.class.getName()));
                }
            }
            // Closed once every row has been read; nothing below touches the cursor.
            cursor.close();
            // Uses the parent fragment's child FragmentManager, so MyScheduleTabsFragment must be
            // nested inside another fragment here, or getParentFragment() returns null.
            fragment.pagerAdapter = new DayPagerAdapter(fragment.getParentFragment().getChildFragmentManager(), fragment.fragments, linkedHashMap);
            fragment.dayPager.setOffscreenPageLimit(fragment.fragments.size());
            fragment.dayPager.setAdapter(fragment.pagerAdapter);
            fragment.tabs.setViewPager(fragment.dayPager);
        }
        return false;
    }
}
