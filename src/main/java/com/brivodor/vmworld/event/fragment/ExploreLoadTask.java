/*
 * Loads the explore header data off the main thread and hands it to the fragment's callback
 * handler as a what=2 message. The background step stores the app config on the fragment. Only
 * when that config is non-null does it fill the map with intro, current and next sessions,
 * sponsors and tracks; otherwise the handler receives an empty map.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;
import android.os.Message;

import java.util.HashMap;

public final class ExploreLoadTask extends AsyncTask<Object, Void, Object> {

    public ExploreLoadTask(ExploreFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Filled on the worker thread and passed as msg.obj; the handler clears this same map after
     * use.
     */
    HashMap<String, Object> results = new HashMap<>();

    @Override
    protected Object doInBackground(Object[] arg0) {
        // config is written here on the worker thread and read later by ExploreMessageHandler to
        // decide which sections to show.
        fragment.config = fragment.database.getAppConfig();
        if (fragment.config != null) {
            results.put("intro", fragment.database.getIntroContent());
            results.put("now", fragment.database.getCurrentSessionListWithTrackColor(fragment.context, 10L));
            results.put("next", fragment.database.getNextSessionListWithTrackColor(fragment.context, false, 10L));
            results.put("sponsor", fragment.database.getAllSponsorsType(null, false));
            results.put("track", fragment.database.getTracksList());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        Message msg = new Message();
        msg.obj = results;
        msg.what = 2;
        fragment.callbackHandler.sendMessage(msg);
    }

    final ExploreFragment fragment;
}
