/*
 * Runs the "Coffee" category query from QueryOrm on a background thread and forwards the raw
 * result to the fragment's handler.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class CoffeeLoadTask extends AsyncTask {
    Context context;

    final CoffeeListFragment fragment;

    public CoffeeLoadTask(CoffeeListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    protected Object doInBackground(Object[] dataArr) {
        return QueryOrm.getInstance(context)
                .getFoodNdrinkByCategory("Coffee");
    }

    @Override
    protected void onPostExecute(Object object) {
        super.onPostExecute(object);

        // what is 1 because CoffeeMessageHandler acts only on that code; obj carries the query
        // result uncast.
        Message msg=new Message();
        msg.obj=object;
        msg.what=1;
        fragment.handler.sendMessage(msg);
    }
}
