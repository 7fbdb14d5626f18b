/*
 * Background task for the notifications screen that runs one bulk database update through
 * QueryOrm's makeAllEventNotificationUnread and reports nothing back, with no progress or result
 * handling.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Marks every stored notification as read (unread_read 0) off the main thread.
 */
final class MarkNotificationsReadTask extends AsyncTask<Object, Void, Object> {
    final UINotificationScreen screen;

    MarkNotificationsReadTask(UINotificationScreen screen) {
        this.screen = screen;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        QueryOrm.getInstance(screen.getApplicationContext()).makeAllEventNotificationUnread();
        return null;
    }
}
