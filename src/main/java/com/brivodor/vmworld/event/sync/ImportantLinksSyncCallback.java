package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies an important links delta: deletes by "uid", then the batch write, then the time delta.
 */
final class ImportantLinksSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    ImportantLinksSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // A null list or a failing delete throws here and skips the remaining steps.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteImportantLinksTable(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createImportantLinksTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.a();
            // Recorded last, only after the deletes and writes returned normally.
            AppPreferences.setImportantLinksTimeDelta(receiver.context, key);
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
