/*
 * Loads the sessions of one day for the personal schedule on a background thread and hands them to
 * the SessionAdapter's handler as message code 3. The session query runs only when the stored
 * count exceeds the rows the adapter already holds; otherwise a null result is sent.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class MyScheduleByDaysLoadTask extends
        AsyncTask<Object, Object, Object> {

    final SessionAdapter adapter;

    String month;
    String day;
    String date;
    long startTime;
    Context context;

    public MyScheduleByDaysLoadTask(SessionAdapter adapter, Context context,
            long startTime, String day, String date,
            String month) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.month = month;
        this.day = day;
        this.date = date;
        this.startTime = startTime;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        Object sessions = null;

        // Queries use the adapter's context, not the context field set in the constructor.
        QueryOrm queryOrm = QueryOrm.getInstance(adapter.context);
        int count = queryOrm.fetchSessionForMySchdeuleByDaysCount(
                adapter.context, day, date, month, null);

        // Together the two tests mean "fewer rows than count". With 10 rows and a count of 25 the
        // query runs, but with 25 and 25 it is skipped.
        if (adapter.getCount() != count && adapter.getCount() <= count) {

            sessions = queryOrm.fetchSessionForMySchdeuleByDaysWithTracksColor(
                    adapter.context, day, date, month, startTime, null);
        }

        return sessions;
    }

    @Override
    protected final void onPostExecute(Object sessions) {
        super.onPostExecute(sessions);
        Message message = new Message();
        message.obj = sessions;
        // Code 3 makes SessionHandlerCallback append a non-null list and call onToggle(true) even
        // when the result is null.
        message.what = 3;
        adapter.handler.sendMessage(message);

    }

}
