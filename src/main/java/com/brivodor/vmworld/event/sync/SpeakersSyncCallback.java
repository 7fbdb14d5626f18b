/*
 * Updates local speaker data from a server delta, then saves the key as the speaker time delta.
 * Each deleted speaker is removed by its user_ref value, one call per item. The updated speakers
 * are batch-written with the updateDelta mode string. An exception skips the remaining steps, so
 * the speaker time delta is saved only when all of them succeed.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class SpeakersSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    SpeakersSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSpeakers(((DataItem)iterator.next()).toJSON().optString("user_ref")));
            deletedData.clear();
            receiver.modelParser.createSpeakersBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setSpeakerTimeDelta(receiver.context, key);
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
