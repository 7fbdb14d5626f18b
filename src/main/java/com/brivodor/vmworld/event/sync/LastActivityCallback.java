/*
 * Receives a JSON array of last-activity entries and decides whether more syncing is needed. Each
 * entry's trimmed uid and last_activity go to queueIfNewer on the receiver, which may add to its
 * pendingUpdates. If anything is pending, fetchPendingUpdates takes over and this callback stops.
 * Otherwise it sends the widget update while holding a wake lock.
 */
package com.brivodor.vmworld.event.sync;

import android.os.PowerManager;
import android.text.TextUtils;

import com.vellator.built.VoidCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class LastActivityCallback extends VoidCallback
{
    final DeltaSyncReceiver receiver;

    @Override
    public void onError() {}

    LastActivityCallback(DeltaSyncReceiver receiver)
    {
        super();
        this.receiver = receiver;
    }

    @Override
    public void onSuccess(Object response) {
        try {

            String str = response.toString();
            // An empty response skips the parsing, the fetching and the widget update.
            if (!TextUtils.isEmpty(str)) {
                JSONArray jsonarray = new JSONArray(str);
                for (int i = 0, l = jsonarray.length(); i < l; i++) {
                    JSONObject jsonobject = jsonarray.optJSONObject(i);
                    //---Record---
                    DeltaSyncReceiver.queueIfNewer(receiver, jsonobject.optString("uid").trim(), jsonobject.optString("last_activity").trim());
                }

                if (receiver.pendingUpdates.size() > 0) {
                    DeltaSyncReceiver.fetchPendingUpdates(receiver, receiver.pendingUpdates);
                    return;
                }
                //---Widget Update---
                PowerManager powermanager = (PowerManager) receiver.context.getSystemService("power");
                android.os.PowerManager.WakeLock wakelock = powermanager.newWakeLock(1, "YOUR TAG");
                wakelock.acquire();
                DeltaSyncReceiver.sendWidgetUpdate(receiver.context);
                wakelock.release();
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
        }
    }
}
