package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a tracks delta from three lists and writes tracks one at a time rather than in a batch.
 */
final class TracksSyncCallback extends an
{
    final String key;
    final DeltaSyncReceiver receiver;

    TracksSyncCallback(DeltaSyncReceiver receiver, String key)
    {
        super();
        this.receiver = receiver;
        this.key = key;
    }

    @Override
    public void a(bw responseData)
    {
        List createdData = responseData.a;
        List updatedData = responseData.b;
        List deletedData = responseData.c;
        try
        {
            az dataitem;
            // Deletes come first and are matched by "uid".
            for(Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteTracks(dataitem.b().optString("uid")))
                dataitem = (az)iterator.next();

            deletedData.clear();
            az dataitem2;
            // Every created entry is written before any updated one.
            for(Iterator iterator1 = createdData.iterator(); iterator1.hasNext(); receiver.modelParser.createTracks(dataitem2.b()))
                dataitem2 = (az)iterator1.next();

            createdData.clear();
            az dataitem1;
            for(Iterator iterator2 = updatedData.iterator(); iterator2.hasNext();)
            {
                dataitem1 = (az)iterator2.next();
                JSONObject jsonobject = dataitem1.b();
                // Written only when "updated_at" differs from "created_at". For example, "t1"
                // against "t2" is written, "t1" against "t1" is skipped, and two absent fields
                // also read as equal and are skipped.
                if(!jsonobject.optString("updated_at").equals(jsonobject.optString("created_at")))
                    receiver.modelParser.createTracks(dataitem1.b());
            }

            updatedData.clear();
            responseData.a();
            // Skipped if any step above throws, which leaves the earlier time delta.
            AppPreferences.setTracksTimeDelta(receiver.context, key);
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
