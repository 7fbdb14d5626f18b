package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an achievements delta and records its time delta only on full success.
 */
final class AchievementSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    AchievementSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Each deleted entry is removed by "uid" before any update is written.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteAchievementTable(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createAchievementTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Skipped on any exception, since the catch only prints the stack trace.
            AppPreferences.setAchievementsTimeDelta(receiver.context, key);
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
