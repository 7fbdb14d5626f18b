package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a menu delta. The time delta is stored only after both steps succeed.
 */
final class MenuSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    MenuSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // Menu rows are matched by "position", not by "uid" as in most other callbacks.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteMenu(((az)iterator.next()).b().optString("position")));
            deletedData.clear();
            receiver.modelParser.createMenuBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.a();
            // Never reached after an exception, so the earlier time delta stays.
            AppPreferences.setLeftMenuTimeDelta(receiver.context, key);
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
