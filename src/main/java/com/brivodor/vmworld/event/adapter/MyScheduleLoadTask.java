/*
 * Loads every session of the personal schedule on a background thread and sends the result to the
 * SessionAdapter's handler as message code 3. The full query is skipped, and null is sent, when
 * the adapter already holds at least as many rows as the stored count.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class MyScheduleLoadTask extends
        AsyncTask<Object, Object, Object> {
    final SessionAdapter adapter;

    long startTime;
    Context context;

    public MyScheduleLoadTask(SessionAdapter adapter, Context context,
            long startTime) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.startTime = startTime;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Object sessions = null;

        QueryOrm queryOrm = QueryOrm.getInstance(adapter.context);
        int count = queryOrm.fetchAllSessionForMySchdeuleCount(adapter.context, null);

        // This runs only when the adapter has fewer rows than count. An empty adapter with a count
        // of 40 queries, but one holding 40 rows does not.
        if (adapter.getCount() != count && adapter.getCount() <= count)
            sessions = queryOrm.fetchAllSessionForMySchdeule(
                    adapter.context, startTime, null);

        return sessions;
    }

    @Override
    protected final void onPostExecute(Object sessions) {
        super.onPostExecute(sessions);
        Message message = new Message();
        message.obj = sessions;
        // The handler appends the list only when it is non-null, but always calls onToggle(true).
        message.what = 3;
        adapter.handler.sendMessage(message);
    }
}
