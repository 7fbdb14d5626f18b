/*
 * Applies a session delta and then refreshes the widget. Deleted sessions are removed one by one
 * by session_id, updated sessions are batch-written with the updateDelta mode string, and the key
 * is saved as the session time delta, all inside one try block. The widget update sits after the
 * catch, so it runs even when the sync steps threw.
 */
package com.brivodor.vmworld.event.sync;

import android.content.Context;
import android.os.PowerManager;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class SessionSyncCallback extends ResultCallback
{
    /**
     * Passed in separately; both the time-delta save and the widget update use it rather than the
     * receiver's context.
     */
    final Context context;
    final String key;
    final DeltaSyncReceiver receiver;

    SessionSyncCallback(DeltaSyncReceiver receiver, Context context, String key)
    {
        super();
        this.receiver = receiver;
        this.context = context;
        this.key = key;
    }

    @Override
    public void onSuccess(ResponseData responseData)
    {
        List updatedData = responseData.updated;
        List deletedData = responseData.deleted;
        try
        {
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSessions(((DataItem)iterator.next()).toJSON().optString("session_id")));
            deletedData.clear();
            receiver.modelParser.createSessionsBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.clear();
            AppPreferences.setSessionTimeDelta(context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        PowerManager powermanager = (PowerManager)context.getSystemService("power");
        // Type 1 is a partial wake lock, held only around sendWidgetUpdate.
        android.os.PowerManager.WakeLock wakelock = powermanager.newWakeLock(1, "YOUR TAG");
        wakelock.acquire();
        DeltaSyncReceiver.sendWidgetUpdate(context);
        wakelock.release();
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
