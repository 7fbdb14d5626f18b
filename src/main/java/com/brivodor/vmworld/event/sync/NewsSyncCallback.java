/*
 * Syncs news items from a server delta and saves the key through setNewsTable. Deleted items are
 * removed one call at a time by uid before the updated items go to a single batch call. The
 * deleted list, the updated list and the response are cleared afterwards. If any step throws, the
 * trace is printed and the key is not saved.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class NewsSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    NewsSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteNews(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createNewsBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setNewsTable(receiver.context, key);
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
