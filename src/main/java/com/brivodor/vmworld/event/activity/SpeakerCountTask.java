/*
 * Background task that works out how many speakers the speaker details screen pages through, then
 * posts the result to its handler. The source screen name, compared ignoring case, decides whether
 * the count comes from the list passed to execute or from a database search on
 * AppConstants.speakerSearchText. onPostExecute runs on the UI thread and sends a message with
 * what 4, the list and the count, which are the values SpeakerCountHandler reads.
 */
package com.brivodor.vmworld.event.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.List;

public final class SpeakerCountTask extends AsyncTask<Object, Void, Object> {

    /**
     * Starts at 0 and stays 0 when the passed list is null, empty or missing.
     */
    private int speakerCount;
    private QueryOrm queryOrm;
    private List<SpeakerModel> speakers;
    final UISpeakerDetails_v2 details;

    SpeakerCountTask(UISpeakerDetails_v2 instance) {
        super();
        details = instance;
        queryOrm = QueryOrm.getInstance(details.context);
    }

    @Override
    protected final Object doInBackground(Object... params) {
        if (details.sourceScreen != null && details.sourceScreen.equalsIgnoreCase("SESSION_DETAIL_PAGER_ADAPTER")) {
            try {
                // If execute was called with no arguments, params[0] throws and the catch leaves
                // the count at 0.
                speakers = (List<SpeakerModel>) params[0];
                if (speakers != null && speakers.size() > 0) {
                    speakerCount = speakers.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (details.sourceScreen != null && details.sourceScreen.equalsIgnoreCase("MY_INTEREST_SPEAKER_FRAGMENT")) {
            // Nothing is counted for this source
        } else if (details.sourceScreen != null && details.sourceScreen.equalsIgnoreCase("APPUTILITIES")) {
            try {
                speakers = (List<SpeakerModel>) params[0];
                if (speakers != null && speakers.size() > 0) {
                    speakerCount = speakers.size();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any other source, including a null sourceScreen, counts matching speakers in the
            // database.
            speakerCount = queryOrm.searchSpeakersCount(AppConstants.speakerSearchText);
        }

        return speakerCount;
    }

    @Override
    protected final void onPostExecute(Object object) {
        super.onPostExecute(object);
        Message msg = new Message();
        if (object != null) {
            msg.what = 4;
            msg.obj = speakers;
            Bundle bundle = new Bundle();
            bundle.putInt("speakerCount", (Integer) object);
            msg.setData(bundle);
            details.handler.sendMessage(msg);
        }
    }
}
