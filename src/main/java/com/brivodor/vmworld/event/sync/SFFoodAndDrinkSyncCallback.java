package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a food and drink delta, then stores its time delta.
 */
final class SFFoodAndDrinkSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    SFFoodAndDrinkSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Matched by "uid". All deletes finish before the batch write.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSFFoodAndDrink(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createSFFoodAndDrinkBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Reached only if no step above threw.
            AppPreferences.setSFFoodAndTransportationTimeDelta(receiver.context, key);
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
