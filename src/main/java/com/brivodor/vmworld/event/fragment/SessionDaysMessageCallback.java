/*
 * Builds the day tabs of the schedule screen from the cursor that SessionDaysLoadTask sends as
 * message 1. It creates one SessionDayFragment per page and records each page's title in the
 * fragment's dayTitles map. It then installs an AgendaDaysPagerAdapter on the view pager and links
 * the sliding tabs to it before hiding the loading view. Exceptions are printed, and the cursor is
 * closed in the finally block whenever it is not null.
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

import com.brivodor.vmworld.event.adapter.AgendaDaysPagerAdapter;
import com.brivodor.vmworld.event.pex.R;

import java.util.LinkedHashMap;
import java.util.Vector;

final class SessionDaysMessageCallback implements Handler.Callback {
    final SessionScheduleFragment fragment;

    SessionDaysMessageCallback(SessionScheduleFragment sessionScheduleFragment) {
        this.fragment = sessionScheduleFragment;
    }

    public boolean handleMessage(Message message) {
        // Stays false for every message, so the Handler still calls its own handleMessage after
        // this callback.
        boolean handled = false;
        if (message.what == 1) {
            Cursor cursor = null;
            try {
                cursor = (Cursor) message.obj;
                this.fragment.fragments = new Vector<>();
                // first page is "all days", followed by one page per session day
                int count = cursor.getCount() + 1;
                this.fragment.dayTitles = new LinkedHashMap<>();
                for (int i = 0; i < count; i++) {
                    if (i == 0) {
                        View inflate = LayoutInflater.from(this.fragment.context).inflate(R.layout.view_session_day_top_header, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.day_of_session_tv);
                        textView.setText(this.fragment.context.getString(R.string.all_days_text));
                        textView.setTypeface(Typeface.createFromAsset(this.fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                        // Keys are the page index as a string; the LinkedHashMap keeps them in
                        // insertion order "0", "1", "2" and so on, matching the order of
                        // fragments.
                        this.fragment.dayTitles.put(String.valueOf(i), "all_day");

                        this.fragment.fragments.add(Fragment.instantiate(this.fragment.context, SessionDayFragment.class.getName()));
                    } else {
                        cursor.moveToPosition(i - 1);
                        View inflate2 = LayoutInflater.from(this.fragment.context).inflate(R.layout.view_session_day_top_header, null);
                        TextView textView2 = (TextView) inflate2.findViewById(R.id.day_of_session_tv);
                        TextView textView3 = (TextView) inflate2.findViewById(R.id.date_of_session_tv);
                        textView3.setVisibility(View.VISIBLE);
                        textView2.setTypeface(Typeface.createFromAsset(
                                this.fragment.context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf"));
                        textView3.setTypeface(Typeface.createFromAsset(
                                this.fragment.context.getAssets(), "fonts/ProximaNova-Regular.otf"));
                        textView2.setText(cursor.getString(cursor.getColumnIndex("session_start_day")));
                        textView3.setText(cursor.getString(cursor.getColumnIndex("session_start_date")));
                        Bundle bundle = new Bundle();
                        bundle.putString("day", cursor.getString(cursor.getColumnIndex("session_start_day")));
                        // The title is stored as day:date:month, the form
                        // SessionDayPageChangeListener splits on ':'; a colon inside any of these
                        // columns would shift the parts.
                        this.fragment.dayTitles.put(String.valueOf(i), cursor.getString(cursor.getColumnIndex("session_start_day")) + ":" + cursor.getString(cursor.getColumnIndex("session_start_date")) + ":" + cursor.getString(cursor.getColumnIndex("session_start_month")));

                        this.fragment.fragments.add(Fragment.instantiate(this.fragment.context, SessionDayFragment.class.getName()));
                    }
                }
                if (this.fragment.viewPager != null) {
                    // The adapter uses the parent fragment's child fragment manager, so this
                    // fragment must be nested in another fragment. A null parent throws into the
                    // catch below, which leaves the loading view visible.
                    this.fragment.pagerAdapter = new AgendaDaysPagerAdapter(this.fragment.getParentFragment().getChildFragmentManager(), this.fragment.fragments, this.fragment.dayTitles);
                    // Keeps one page on each side of the current page alive.
                    this.fragment.viewPager.setOffscreenPageLimit(1);
                    this.fragment.viewPager.setAdapter(this.fragment.pagerAdapter);
                    this.fragment.slidingTabs.setViewPager(this.fragment.viewPager);
                }
                // Reached only when everything above succeeded; an exception skips it.
                this.fragment.loadingContainer.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return handled;
    }
}
