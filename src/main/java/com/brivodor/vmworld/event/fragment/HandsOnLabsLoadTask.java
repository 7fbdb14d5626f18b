/*
 * Loads the ordered labs list off the main thread and posts it to the fragment's callbackHandler
 * as a what=1 message.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

import java.util.List;

public final class HandsOnLabsLoadTask extends AsyncTask<Object, Void, Object> {
    final HandsOnLabsFragment fragment;

    public HandsOnLabsLoadTask(HandsOnLabsFragment handsonlabsfragment, Context context) {
        super();
        fragment = handsonlabsfragment;
        // Fills the fragment's shared QueryOrm from the given context only when it is still null,
        // so repeated loads reuse one instance.
        if (fragment.queryOrm == null) {
        	fragment.queryOrm = QueryOrm.getInstance(context);
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[])
    {
        return fragment.queryOrm.getHOLListByOrder();
    }

    @Override
    protected final void onPostExecute(Object obj)
    {
        super.onPostExecute(obj);
        Message message = new Message();
        message.obj = (List)obj;
        message.what = 1;
        fragment.callbackHandler.sendMessage(message);
    }
}
