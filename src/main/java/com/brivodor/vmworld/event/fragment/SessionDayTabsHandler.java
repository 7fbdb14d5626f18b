/*
 * Builds the agenda's two pagers once the session days arrive as message.obj with what == 1. The
 * header pager gets the raw day strings, and the day pager gets the part at index 3 of each string
 * split on ':'. Both pagers open on the day that matches today's day of the month, when there is
 * one.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.brivodor.vmworld.event.adapter.AgendaDayPagerAdapter;
import com.brivodor.vmworld.event.adapter.TrackFilterPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/*
Update  tab with date of session
@param List<String> date of sessions with order
 */

final class SessionDayTabsHandler implements Handler.Callback {
    final AgendaDayFragment fragment;

    SessionDayTabsHandler(AgendaDayFragment agendaDayFragment) {
        this.fragment = agendaDayFragment;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            List sessionDays = (List) message.obj;
            List<String> daysList = new ArrayList();
            TrackFilterPagerAdapter headerPagerAdapter = new TrackFilterPagerAdapter(fragment.context, sessionDays, fragment);
            fragment.agendaHeaderPager.setAdapter(headerPagerAdapter);
            // The offscreen limit equals the number of days, so every page stays built once it has
            // been created.
            fragment.agendaHeaderPager.setOffscreenPageLimit(sessionDays.size());
            int index = 0;
            int index2 = -1;
            int totalCount = sessionDays.size();
            while (index < totalCount) {
                // Each entry needs at least four colon-separated parts. The part at index 2 must
                // be an integer day of the month, or parseInt throws.
                String[] sessionDate = ((String) sessionDays.get(index)).split(":");
                daysList.add(sessionDate[3].toString());
                int date = Integer.parseInt(sessionDate[2]);
                Calendar calendar = Calendar.getInstance();
                // Calendar field 5 is DAY_OF_MONTH. Later matches overwrite earlier ones: for days
                // 12, 13 and 14 with today the 13th, index2 ends as 1. With no match it stays -1.
                int todayDate = date == calendar.get(5) ? index : index2;
                index++;
                index2 = todayDate;
            }
            AgendaDayPagerAdapter agendaDayPagerAdapter = new AgendaDayPagerAdapter(fragment.context, daysList);
            fragment.agendaDayPager.setAdapter(agendaDayPagerAdapter);
            fragment.agendaDayPager.setOffscreenPageLimit(daysList.size());
            if (index2 != -1) {
                fragment.agendaHeaderPager.setCurrentItem(index2, false);
                fragment.agendaDayPager.setCurrentItem(index2, false);
            }
            fragment.loadingContainer.setVisibility(View.GONE);
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
