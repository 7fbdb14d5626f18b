package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a speakers delta and then stores its time delta.
 */
final class SpeakersSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    SpeakersSyncCallback(DeltaSyncReceiver receiver, String key)
    {
        super();
        this.receiver = receiver;
        this.key = key;
    }

    @Override
    public void a(bw responseData)
    {
        List updatedData = responseData.b;
        List deletedData = responseData.c;
        try
        {
            // Speakers are deleted by "user_ref", not "uid". A null list throws and skips the
            // rest.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSpeakers(((az)iterator.next()).b().optString("user_ref")));
            deletedData.clear();
            receiver.modelParser.createSpeakersBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.a();
            // Only reached when every step above completed.
            AppPreferences.setSpeakerTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void a()
    {
    }

    @Override
    public void b()
    {
    }
}
