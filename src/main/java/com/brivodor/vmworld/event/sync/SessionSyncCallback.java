package com.brivodor.vmworld.event.sync;

import android.content.Context;
import android.os.PowerManager;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a session delta, then refreshes the widget whether or not the delta applied.
 */
final class SessionSyncCallback extends an
{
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
    public void a(bw responseData)
    {
        List updatedData = responseData.b;
        List deletedData = responseData.c;
        try
        {
            // Rows are keyed by "session_id". Any exception here, a null list included, skips the
            // time delta below.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteSessions(((az)iterator.next()).b().optString("session_id")));
            deletedData.clear();
            receiver.modelParser.createSessionsBatchTasks(updatedData, "updateDelta");
            updatedData.clear();
            responseData.a();
            AppPreferences.setSessionTimeDelta(context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        PowerManager powermanager = (PowerManager)context.getSystemService("power");
        // Flag 1 is PARTIAL_WAKE_LOCK, which keeps the CPU awake for the widget update.
        android.os.PowerManager.WakeLock wakelock = powermanager.newWakeLock(1, "YOUR TAG");
        wakelock.acquire();
        DeltaSyncReceiver.sendWidgetUpdate(context);
        wakelock.release();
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
