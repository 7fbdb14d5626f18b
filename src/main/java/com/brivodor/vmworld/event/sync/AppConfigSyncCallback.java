/*
 * Applies an app configuration delta from the server: each deleted item is removed by uid, the
 * updated items are batch-written with the updateDelta mode string, and the key is then stored as
 * the app config time delta. Because that save is the last step inside the try block, a failure in
 * any earlier step leaves the previous time delta in place.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class AppConfigSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    AppConfigSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteAppConfig(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createAppConfigTblBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            // Reached only after the deletes and the batch write have returned without throwing.
            AppPreferences.setAppConfigTimeDelta(receiver.context, key);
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
