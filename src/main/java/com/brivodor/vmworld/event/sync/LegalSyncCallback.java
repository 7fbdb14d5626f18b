/*
 * Applies a legal-content delta from the server: every deleted item is removed by uid, the updated
 * items go to one batch call, and the key is then stored as the legal time delta. If any step
 * throws, the trace is printed and the remaining steps, the save included, do not run.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class LegalSyncCallback extends ResultCallback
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
    public void onSuccess(ResponseData responseData)
    {
        List updatedData = responseData.updated;
        List deletedData = responseData.deleted;
        try
        {
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteLegal(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createLegalTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setLegalTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Failures are ignored, so the previous legal time delta stays stored.
     */
    @Override
    public void onError()
    {
    }

    @Override
    public void onAlways()
    {
    }
}
