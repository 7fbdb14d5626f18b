/*
 * Reads the entries of category "Food" off the main thread and hands the result to the fragment's
 * handler as a message with what=1.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class FoodDrinkLoadTask extends AsyncTask {
	final FoodDrinkListFragment fragment;
	Context context;

	public FoodDrinkLoadTask(FoodDrinkListFragment fooddrinklistfragment, Context context) {
		super();
		fragment = fooddrinklistfragment;
		this.context = context;
	}

    @Override
    protected final Object doInBackground(Object[] params) {
    	// The query result travels as a plain Object; the handler callback casts it to a List.
    	return QueryOrm.getInstance(context).getFoodNdrinkByCategory("Food");        
    }

    @Override
    protected final void onPostExecute(Object obj) {
        super.onPostExecute(obj);
        Message msg = new Message();
        msg.obj = obj;
        msg.what = 1;
        fragment.handler.sendMessage(msg);
    }
}
