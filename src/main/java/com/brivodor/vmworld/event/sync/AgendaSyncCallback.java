package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an agenda delta, deleting by agenda day before the batch write.
 */
final class AgendaSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    AgendaSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Matched by "agenda_day_id". A null list throws and skips the writes and the time
            // delta.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteAgenda(((az)iterator.next()).b().optString("agenda_day_id")));
            deletedData.clear();
            receiver.modelParser.createAgendaBatchTasks(updatedData, "updateDelta");
            // Both lists are cleared in place after use.
            updatedData.clear();
            responseData.a();
            AppPreferences.setAgendaTimeDelta(receiver.context, key);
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
