package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a QR table delta. The time delta is recorded last, so a failure leaves the old one.
 */
final class QrSyncCallback extends an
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
    public void a(bw responseData)
    {
        List updatedData = responseData.b;
        List deletedData = responseData.c;
        try
        {
            // Rows are matched by "uid". An absent key arrives as an empty string from optString.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteQRTable(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createQRTableBatchTasks(updatedData);
            // Cleared in place after the write.
            updatedData.clear();
            responseData.a();
            AppPreferences.setQRCodeTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void a()
    {
    }

    @Override
    public void b()
    {
    }
}
