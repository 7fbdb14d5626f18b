/*
 * Applies one server delta of achievement records to local storage through the receiver's model
 * parser, then records the supplied key as the achievements time delta. Deletions run first, one
 * call per item keyed by uid, and then all updated items go to one batch call. Any exception skips
 * the remaining steps, so the stored key is not advanced.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class AchievementSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    AchievementSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteAchievementTable(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createAchievementTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setAchievementsTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * A failed request changes nothing, so the earlier time delta stays stored.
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
