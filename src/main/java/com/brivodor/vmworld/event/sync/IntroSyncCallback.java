package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.bw;

import java.util.List;

/**
 * Applies an intro delta where deletions are not applied entry by entry.
 */
final class IntroSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    IntroSyncCallback(DeltaSyncReceiver receiver, String key)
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
            // One deleteIntro() call with no id covers one deleted entry or many. A null or empty
            // list skips it.
            if(deletedData != null && deletedData.size() > 0)
                receiver.modelParser.deleteIntro();
            deletedData.clear();
            receiver.modelParser.createIntroBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.a();
            // Skipped if anything above throws.
            AppPreferences.setIntroTable(receiver.context, key);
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
