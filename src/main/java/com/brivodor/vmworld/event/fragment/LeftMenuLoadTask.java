/*
 * Loads the left drawer menu items from QueryOrm in the background, passing the current logged-in
 * flag. It posts the result to fragment.actionHandler as a what-1 message.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppPreferences;

final class LeftMenuLoadTask extends AsyncTask<Object, Void, Object> {
    Context context;
    final LeftDrawerFragment fragment;

    public LeftMenuLoadTask(LeftDrawerFragment leftdrawerfragment, Context context2) {
        fragment = leftdrawerfragment;
        context = context2;
    }

    @Override
    protected final Object doInBackground(Object... objects) {
        // The logged-in flag is read on the worker thread when the task runs, not when the task is
        // created.
        return QueryOrm.getInstance(context).getLeftMenuItems(AppPreferences.isLoggedIn(context));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        Message msg = new Message();
        msg.obj = obj;
        msg.what = 1;
        fragment.actionHandler.sendMessage(msg);
    }

}
