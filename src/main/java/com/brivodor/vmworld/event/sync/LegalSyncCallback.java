package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a legal delta, then stores the time delta.
 */
final class LegalSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    LegalSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Keyed by "uid". An exception from any delete skips the rest of the block.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteLegal(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createLegalTableBatchTasks(updatedData);
            // Both lists are cleared in place once applied.
            updatedData.clear();
            responseData.a();
            // Left unchanged when anything above fails.
            AppPreferences.setLegalTimeDelta(receiver.context, key);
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
