package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an exhibitor delta. The time delta is saved only after the writes.
 */
final class ExhibitorSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    ExhibitorSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Matched by "exhibitor_id". A missing field arrives as an empty string from
            // optString.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteExhibitor(((az)iterator.next()).b().optString("exhibitor_id")));
            deletedData.clear();
            receiver.modelParser.createExhibitorBatchTask(updatedData, "updateDelta");
            updatedData.clear();
            responseData.a();
            // An exception above leaves the previous time delta stored.
            AppPreferences.setExhibitorsTimeDelta(receiver.context, key);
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
