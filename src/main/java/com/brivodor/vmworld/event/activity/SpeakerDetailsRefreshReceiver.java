/*
 * Broadcast receiver that recounts the speakers for UISpeakerDetails_v2 by starting a new
 * SpeakerCountTask.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SpeakerDetailsRefreshReceiver extends BroadcastReceiver {

    final UISpeakerDetails_v2 details;

    SpeakerDetailsRefreshReceiver(UISpeakerDetails_v2 instance) {
        details = instance;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Passing the held list lets list-based sources count it. Without a list, the task gets no
        // arguments.
        if (details.speakers != null) {
            new SpeakerCountTask(details).execute(details.speakers);
        } else {
            new SpeakerCountTask(details).execute();
        }
    }
}
