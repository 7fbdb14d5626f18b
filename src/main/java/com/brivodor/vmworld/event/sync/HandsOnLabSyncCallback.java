/*
 * Applies a hands-on lab delta from the server to local storage. It removes each deleted item by
 * uid, passes the whole updated list to one batch call, and then saves the key as the hands-on
 * labs time delta. These steps run in that order inside one try block, so a thrown exception
 * prevents the time delta from being saved.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class HandsOnLabSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    HandsOnLabSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteHandsOnLab(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createHandsOnLabsBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setHandsOnLabsTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * On failure the stored time delta is not touched.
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
