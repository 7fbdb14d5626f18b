/*
 * Applies a server delta for the others model records. Each deleted item is removed by uid, the
 * updated list goes to one batch call, and the key is saved as the others models time delta. The
 * save comes last inside the try block, so any earlier exception, which is printed and swallowed,
 * stops it from happening.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class OthersSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    OthersSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteOthersModelTable(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createOthersTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setOthersModelsTimeDelta(receiver.context, key);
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
