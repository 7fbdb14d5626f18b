package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a hands-on lab delta, then records the time delta if nothing failed.
 */
final class HandsOnLabSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    HandsOnLabSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Matched by "uid". Every delete is issued before the batch write.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteHandsOnLab(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createHandsOnLabsBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Not reached after an exception, so the old time delta stays.
            AppPreferences.setHandsOnLabsTimeDelta(receiver.context, key);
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
