/*
 * Reads the game name from QueryOrm on a background thread and hands it to the fragment's
 * syncHandler on the UI thread as a message whose what is 3.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

final class GameNameLoadTask extends AsyncTask<Object, Void, Object> {

    final LeftDrawerFragment fragment;

    GameNameLoadTask(LeftDrawerFragment leftdrawerfragment) {
        fragment = leftdrawerfragment;
    }

    /**
     * The byte argument is ignored, so this overload behaves exactly like the one-argument
     * constructor.
     */
    GameNameLoadTask(LeftDrawerFragment leftdrawerfragment, byte byte0) {
        this(leftdrawerfragment);
    }

    @Override
    protected final Object doInBackground(Object[] dummyObject) {
        return QueryOrm.getInstance(fragment.getActivity()).getGameName();
    }

    @Override
    protected final void onPostExecute(Object res) {
        super.onPostExecute(res);
        Message message = new Message();
        message.obj = res;
        message.what = 3;
        fragment.syncHandler.sendMessage(message);
    }
}
