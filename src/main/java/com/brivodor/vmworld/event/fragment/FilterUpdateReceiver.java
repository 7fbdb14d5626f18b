/*
 * Reloads the fragment's session list with the current filters in AppConstants when a broadcast
 * with extras arrives. It queries either all days or the one day named in the type_of_day extra.
 * The result goes into fragment.sessions, paging is re-enabled and the adapter's contents are
 * replaced, so the list shows only the new result.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class FilterUpdateReceiver extends BroadcastReceiver {
    final SessionDayFragment fragment;

    FilterUpdateReceiver(SessionDayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        // Any exception thrown while querying or splitting is printed, and the list stays as it
        // was.
        try {
            Bundle bundle = intent.getExtras();

            if (bundle != null) {

                String fromWhere = intent.getStringExtra("type_of_day");

                String[] string;
                String dayName;
                String monthName;
                String date;

                // A type_of_day of "all days", in any letter case, searches every day. Any other
                // value must split on ':' into at least three parts.
                if (fromWhere != null && fromWhere.equalsIgnoreCase("all days")) {
                    fragment.sessions = QueryOrm.getInstance(context).searchAllDaysSessionsWithTracksColor(context, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, 0L);
                } else {
                    string = fromWhere.split(":");
                    // For "a:b:c", dayName is "a", date is "b" and monthName is "c".
                    dayName = string[0];
                    date = string[1];
                    monthName = string[2];

                    fragment.sessions = QueryOrm.getInstance(context).
                                searchSessionsByCombinationWithTracksColors(context, dayName, monthName, date, AppConstants.selectedTrack, AppConstants.selectedTechLevel, AppConstants.sessionSearchText, AppConstants.selectedSubTrack, 0L);
                }

                // Without this, a page load that had cleared the flag would keep the scroll
                // listener from paging the new result.
                fragment.canLoadMore = true;

                fragment.sessionAdapter.clear();

                fragment.sessionAdapter.addAll(fragment.sessions);
                fragment.sessionAdapter.notifyDataSetChanged();

                fragment.listView.invalidate();

                fragment.rootView.forceLayout();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
