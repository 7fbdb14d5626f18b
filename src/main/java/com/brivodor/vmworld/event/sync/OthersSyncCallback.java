package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a delta to the others table and stores its time delta on success.
 */
final class OthersSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    OthersSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Entries are matched by "uid". All deletes finish before the batch write starts.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteOthersModelTable(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createOthersTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Keeps its earlier value whenever an exception reaches the catch.
            AppPreferences.setOthersModelsTimeDelta(receiver.context, key);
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
