/*
 * Keeps the local exhibitor data current with a server delta. Deletions are keyed by exhibitor_id,
 * with one call per deleted item. Updated items are passed together to a batch call with the
 * updateDelta mode string. After both steps and the list clearing, the key is saved as the
 * exhibitors time delta; an exception instead prints its trace and leaves that value untouched.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class ExhibitorSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    ExhibitorSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteExhibitor(((DataItem)iterator.next()).toJSON().optString("exhibitor_id")));
            deletedData.clear();
            receiver.modelParser.createExhibitorBatchTask(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setExhibitorsTimeDelta(receiver.context, key);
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
