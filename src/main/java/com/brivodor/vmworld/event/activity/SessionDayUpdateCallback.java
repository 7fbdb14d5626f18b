package com.brivodor.vmworld.event.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Takes the session count that SessionCountTask posts as message 1 and builds the pager at the
 * requested session.
 */
final class SessionDayUpdateCallback implements Handler.Callback {
    final UISessionDayDetail detail;

    SessionDayUpdateCallback(UISessionDayDetail detail) {
        this.detail = detail;
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what == 1) {
            Bundle data = message.getData();
            detail.setUpPager(data.getLong("totalSessionCount"), data.getInt("sessionPosition"),
                    data.getString("day"), data.getString("date"), data.getString("month"));
        }
        return false;
    }
}
