package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an activity delta in order: deletes, then the batch write, then the time delta.
 */
final class ActivitySyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    ActivitySyncCallback(DeltaSyncReceiver receiver, String key)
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
            // A null deleted list throws at iterator(), which skips the writes and the time delta.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteActivityTable(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            // Runs only after every delete has returned.
            receiver.modelParser.createActivityTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            AppPreferences.setActivityTimeDelta(receiver.context, key);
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
