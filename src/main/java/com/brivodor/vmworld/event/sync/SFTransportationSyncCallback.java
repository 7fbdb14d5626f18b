package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a transportation delta and stores its time delta on success.
 */
final class SFTransportationSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    SFTransportationSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Matched by "uid". A null list throws here and skips the rest.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSFTransportation(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            // responseData.b is the same list held in updatedData, which is cleared right after.
            receiver.modelParser.createSFTransportationBatchTasks(responseData.b);
            updatedData.clear();
            responseData.a();
            AppPreferences.setSFTransportationTimeDelta(receiver.context, key);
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
