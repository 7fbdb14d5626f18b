/*
 * Reads the ordered session days off the main thread. It hands the result to the fragment's
 * messageHandler as a Message with what = 1, the code SessionDaysHandler acts on.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/*
Load session timings by dates
 */

public final class SessionDaysLoader extends AsyncTask<Object, Object, Object> {
    final MyScheduleTabsFragment fragment;
    Context context;

    public SessionDaysLoader(MyScheduleTabsFragment myScheduleTabsFragment, Context context) {
        this.fragment = myScheduleTabsFragment;
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        // Runs on a worker thread. The query uses the fragment's activity, so the fragment must
        // still be attached.
        return QueryOrm.getInstance(fragment.getActivity()).getSessionDaysByOrder();

    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute(object);
        Message message = new Message();
        message.obj = object;
        message.what = 1;
        // onPostExecute runs on the main thread and passes the result through unchanged as
        // message.obj.
        fragment.messageHandler.sendMessage(message);
    }


}
