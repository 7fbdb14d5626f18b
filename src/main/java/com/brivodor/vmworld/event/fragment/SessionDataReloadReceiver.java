/*
 * Reloads the fragment's sessions on the login and logout broadcast with a new
 * SessionDaySessionsLoadTask. It passes "all day" when dayName is null, and otherwise the day
 * rebuilt as "dayName:dateName:monthName", the form onCreateView split it from.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SessionDataReloadReceiver extends BroadcastReceiver {
    final SessionDayFragment fragment;

    SessionDataReloadReceiver(SessionDayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (fragment.dayName == null) {

            new SessionDaySessionsLoadTask(fragment, context).execute("all day");
        } else {

            new SessionDaySessionsLoadTask(fragment, context).execute(fragment.dayName + ":" + fragment.dateName + ":" + fragment.monthName);
        }
    }
}
