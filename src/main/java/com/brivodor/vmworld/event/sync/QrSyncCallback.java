/*
 * Applies a QR code table delta. Deleted items are removed one at a time by uid, updated items are
 * written in one batch call, and then the key is saved as the QR code time delta. A thrown
 * exception is printed and ends the sequence, so the key is saved only when both the deletes and
 * the batch write complete.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class QrSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    QrSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteQRTable(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createQRTableBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setQRCodeTimeDelta(receiver.context, key);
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
