/*
 * On each broadcast, restarts SessionDaySessionsLoadTask for the fragment. It passes
 * "dayName:dateName:monthName" when a day is shown, or "all day" when dayName is null, reading the
 * fields at receive time.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SessionDataRefreshReceiver extends BroadcastReceiver {
    final SessionDayFragment fragment;

    SessionDataRefreshReceiver(SessionDayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (fragment.dayName != null) {
            new SessionDaySessionsLoadTask(fragment, context).execute(fragment.dayName + ":" + fragment.dateName + ":" + fragment.monthName);
        } else {
            new SessionDaySessionsLoadTask(fragment, context).execute("all day");
        }
    }
}
