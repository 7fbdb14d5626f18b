/*
 * Applies an SF transportation delta. Deleted items are removed one by one by uid, the updated
 * items are batch-written, and the key is saved as the SF transportation time delta. An exception
 * at any step is printed and skips the later steps, leaving the saved key unchanged.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class SFTransportationSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    SFTransportationSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSFTransportation(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            // Reads responseData.updated again; it is the same list held in updatedData, which is
            // cleared only after this call returns.
            receiver.modelParser.createSFTransportationBatchTasks(responseData.updated);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setSFTransportationTimeDelta(receiver.context, key);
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
