/*
 * Reads all important links in order off the main thread and sends them to the fragment's handler
 * as a what=1 message.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

public final class ImportantLinksLoadTask extends AsyncTask {
    final ImportantLinksFragment fragment;
    Context context;

    public ImportantLinksLoadTask(ImportantLinksFragment importantlinksfragment, Context context) {
        super();
        fragment = importantlinksfragment;
		this.context = context;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
    	// The query uses the fragment's current activity, not the stored context field, so the
    	// fragment must still be attached when this runs.
    	return QueryOrm.getInstance(fragment.getActivity()).getAllImportantLinksByOrder();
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
