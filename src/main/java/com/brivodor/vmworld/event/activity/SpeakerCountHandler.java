/*
 * Handler callback that receives the speaker count posted by SpeakerCountTask. It passes the count
 * to UISpeakerDetails_v2.onSpeakersLoaded along with the initial position and the speaker list
 * from msg.obj.
 */
package com.brivodor.vmworld.event.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class SpeakerCountHandler implements Handler.Callback {

    final UISpeakerDetails_v2 details;

    SpeakerCountHandler(UISpeakerDetails_v2 instance) {
        details = instance;
    }

    @Override
    public final boolean handleMessage(Message msg) {

        if (msg.what == 4) {
            try {
                if (msg.getData() != null) {
                    Bundle data = msg.getData();
                    // msg.obj may be null when the count came from the database search. Any
                    // exception is printed and swallowed.
                    UISpeakerDetails_v2.onSpeakersLoaded(details, data.getInt("speakerCount"), details.initialPosition, msg.obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
