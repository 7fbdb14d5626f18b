/*
 * Loads the ordered session days off the main thread and hands them to the schedule fragment.
 * doInBackground returns QueryOrm's getSessionDaysByOrder result, and onPostExecute runs on the
 * main thread. It wraps that result in a message with what=1 for the fragment's messageHandler,
 * where SessionDaysMessageCallback reads it as a Cursor.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

final class SessionDaysLoadTask extends AsyncTask<Object, Object, Object> {

    Context context;
    private final SessionScheduleFragment fragment;

    public SessionDaysLoadTask(SessionScheduleFragment sessionScheduleFragment, Context context) {
        this.fragment = sessionScheduleFragment;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return QueryOrm.getInstance(context).getSessionDaysByOrder();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);

        // what=1 is the only code SessionDaysMessageCallback acts on, and that callback also
        // closes the cursor.
        Message message   = new Message();
        message.obj = result;
        message.what = 1;
        this.fragment.messageHandler.sendMessage(message);
    }
}
