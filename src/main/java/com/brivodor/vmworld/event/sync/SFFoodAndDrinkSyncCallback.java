/*
 * Applies an SF food and drink delta: each deleted item is removed by uid, the updated items go to
 * one batch call, and the key is then saved through setSFFoodAndTransportationTimeDelta.
 * Everything runs in one try block, so an exception from the deletes or the batch write is printed
 * and the save is skipped.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class SFFoodAndDrinkSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    SFFoodAndDrinkSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSFFoodAndDrink(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createSFFoodAndDrinkBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setSFFoodAndTransportationTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Failed requests are ignored and nothing is saved.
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
