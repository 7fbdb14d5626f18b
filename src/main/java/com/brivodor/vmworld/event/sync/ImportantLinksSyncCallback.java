/*
 * Mirrors a server delta of important-link records into local tables and then saves the key as the
 * important links time delta. One delete per removed item, keyed by uid, comes before a single
 * batch write of the updated items. The deleted list, the updated list and the response are
 * cleared once processed; an exception skips everything after it, including the save.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class ImportantLinksSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    ImportantLinksSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteImportantLinksTable(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createImportantLinksTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setImportantLinksTimeDelta(receiver.context, key);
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
