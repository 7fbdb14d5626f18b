/*
 * Updates the local menu from a server delta, then saves the key as the left menu time delta.
 * Deleted entries are matched by their position field, not by a uid, with one delete per entry.
 * Updated entries are batch-written with the updateDelta mode string. Any exception skips the rest
 * of the sequence, so the saved key is not advanced.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class MenuSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    MenuSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteMenu(((DataItem)iterator.next()).toJSON().optString("position")));
            deletedData.clear();
            receiver.modelParser.createMenuBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setLeftMenuTimeDelta(receiver.context, key);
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
