/*
 * Applies a recommendations delta and saves the key as the recommended model time delta. Any
 * non-empty deleted list leads to a single deleteRecommendedTable call that takes no id, so two
 * deleted items or twenty produce the same one call. Updated items are then batch-written with the
 * updateDelta mode string. An exception skips the rest, including the save.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.ResponseData;

import java.util.List;

final class RecommendedSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    RecommendedSyncCallback(DeltaSyncReceiver receiver, String key)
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
                receiver.modelParser.deleteRecommendedTable();
            receiver.modelParser.createRecommendedTableBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setRecommendedModelTimeDelta(receiver.context, key);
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
