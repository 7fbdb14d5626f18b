/*
 * Reads the logged-in user's record from QueryOrm in the background, keyed by the UID stored in
 * AppPreferences. It delivers the result to the fragment's dataHandler as a what-1 message, where
 * PointsHandlerCallback reads it as a List whose first item is a UserModel.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppPreferences;

/**
 * A raw AsyncTask, so the parameter and result types are plain Object.
 */
public final class UserDataTask extends AsyncTask {

    final MyActivityPointsFragment fragment;
    Context context;

    public UserDataTask(MyActivityPointsFragment myactivitypointsfragment, Context context1) {
        fragment = myactivitypointsfragment;
        context = context1;
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // The UID is read on the worker thread when the task runs.
        return QueryOrm.getInstance(context).getUserData(AppPreferences.getLoggedInUserUID(context));
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        Message msg = new Message();
        msg.obj = obj;
        msg.what = 1;
        fragment.dataHandler.sendMessage(msg);
    }

}
