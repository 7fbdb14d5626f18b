/*
 * Applies an intro delta, then stores the key through setIntroTable. A non-empty deleted list
 * causes exactly one deleteIntro call with no id, so three deleted items still mean one call. The
 * updated items are batch-written with the updateDelta mode string. An exception skips the
 * remaining steps, including the key save.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.ResponseData;

import java.util.List;

final class IntroSyncCallback extends ResultCallback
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
    public void onSuccess(ResponseData responseData)
    {
        List updatedData = responseData.updated;
        List deletedData = responseData.deleted;
        try
        {
            if(deletedData != null && deletedData.size() > 0)
                receiver.modelParser.deleteIntro();
            deletedData.clear();
            receiver.modelParser.createIntroBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setIntroTable(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onError()
    {
    }

    @Override
    public void onAlways()
    {
    }
}
