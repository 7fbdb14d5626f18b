package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a news delta: per-entry deletes, then a batch write, then the stored time delta.
 */
final class NewsSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    NewsSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // optString returns "" for an absent "uid", and that is what deleteNews then receives.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteNews(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createNewsBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Any exception above skips this and keeps the earlier value.
            AppPreferences.setNewsTable(receiver.context, key);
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
