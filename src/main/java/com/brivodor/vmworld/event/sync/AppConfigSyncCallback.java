package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an app config delta and stores its time delta once the writes go through.
 */
final class AppConfigSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    AppConfigSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Deletes run before the batch write. A null list throws here and skips both.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteAppConfig(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createAppConfigTblBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.a();
            // Only set when nothing above threw.
            AppPreferences.setAppConfigTimeDelta(receiver.context, key);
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
