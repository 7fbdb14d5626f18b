/*
 * Applies a tracks delta using the created, updated and deleted lists of the response. Deleted
 * items are removed by uid, and each created item is written with its own createTracks call.
 * Updated items are written the same way, but only when they have changed since creation. After
 * the lists and the response are cleared, the key is saved as the tracks time delta; an exception
 * skips the remaining steps.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.List;

final class TracksSyncCallback extends ResultCallback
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
    public void onSuccess(ResponseData responseData)
    {
        List createdData = responseData.created;
        List updatedData = responseData.updated;
        List deletedData = responseData.deleted;
        try
        {
            DataItem dataitem;
            // The body assigns dataitem from next() before the update clause passes its uid to
            // deleteTracks.
            for(Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteTracks(dataitem.toJSON().optString("uid")))
                dataitem = (DataItem)iterator.next();

            deletedData.clear();
            DataItem dataitem2;
            for(Iterator iterator1 = createdData.iterator(); iterator1.hasNext(); receiver.modelParser.createTracks(dataitem2.toJSON()))
                dataitem2 = (DataItem)iterator1.next();

            createdData.clear();
            DataItem dataitem1;
            for(Iterator iterator2 = updatedData.iterator(); iterator2.hasNext();)
            {
                dataitem1 = (DataItem)iterator2.next();
                JSONObject jsonobject = dataitem1.toJSON();
                // For example, an item whose updated_at and created_at strings match is skipped;
                // if updated_at differs from created_at by any character, the item is written.
                if(!jsonobject.optString("updated_at").equals(jsonobject.optString("created_at")))
                    receiver.modelParser.createTracks(dataitem1.toJSON());
            }

            updatedData.clear();
            responseData.clear();
            AppPreferences.setTracksTimeDelta(receiver.context, key);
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
