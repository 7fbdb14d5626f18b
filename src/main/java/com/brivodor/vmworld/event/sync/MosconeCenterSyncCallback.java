/*
 * Brings local MosconeCenter records up to date from a server delta. Each deleted item is removed
 * by its uid, the updated list is passed whole to a batch call, and finally the key is stored as
 * the MosconeCenter time delta. The save is the last statement in the try block, so an exception
 * in an earlier step leaves the old value in place.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class MosconeCenterSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    MosconeCenterSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteMosconeCenter(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createMosconeCenterBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setMosconeCenterTimeDelta(receiver.context, key);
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
