/*
 * Applies a notes delta from the server: it deletes each removed note by uid, batch-writes the
 * updated notes, and then saves the key as the notes time delta. All steps share one try block, so
 * a failure in the deletes or the batch write prints its trace and skips the save, and the prior
 * time delta remains.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.Iterator;
import java.util.List;

final class NotesSyncCallback extends ResultCallback
{
    final String key;
    final DeltaSyncReceiver receiver;

    NotesSyncCallback(DeltaSyncReceiver receiver, String key)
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
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteNotes(((DataItem)iterator.next()).toJSON().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createNotesBatchTasks(updatedData);
            updatedData.clear();
            responseData.clear();
            AppPreferences.setNotesTimeDelta(receiver.context, key);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Request failures are ignored.
     */
    @Override
    public void onError()
    {
    }

    @Override
    public void onAlways()
    {
    }
}
