/*
 * Syncs activity records from a server delta into local tables, then stores the key as the
 * activity time delta. Each deleted item triggers one delete by its uid, and the updated list is
 * handed whole to a batch call. The key is stored only when every step before it succeeds; an
 * exception is printed and the rest is skipped.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class ActivitySyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    ActivitySyncCallback(DeltaSyncReceiver receiver, String key)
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
            // The loop body is empty: the update clause both advances the iterator and issues the
            // delete.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteActivityTable(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createActivityTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setActivityTimeDelta(receiver.context, key);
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
