package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies one delta: deletes, then the batch write, then the stored time delta.
 */
final class MosconeCenterSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    MosconeCenterSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Matched by "uid". A null list throws and skips the rest of the try block.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteMosconeCenter(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createMosconeCenterBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Stored last, so any exception above leaves the previous time delta in place.
            AppPreferences.setMosconeCenterTimeDelta(receiver.context, key);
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
