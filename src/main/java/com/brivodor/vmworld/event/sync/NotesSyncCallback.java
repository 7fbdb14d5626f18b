package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.Iterator;
import java.util.List;

/**
 * Applies a notes delta and stores the new time delta only when every step succeeds.
 */
final class NotesSyncCallback extends an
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
    public void a(bw responseData)
    {
        List updatedData = responseData.b;
        List deletedData = responseData.c;
        try
        {
            // Matched by "uid". A null deleted list throws at iterator() and jumps to the catch.
            for (Iterator iterator = deletedData.iterator(); iterator.hasNext(); receiver.modelParser.deleteNotes(((az)iterator.next()).b().optString("uid")));
            deletedData.clear();
            receiver.modelParser.createNotesBatchTasks(updatedData);
            // Cleared in place, so both lists are empty after this call.
            updatedData.clear();
            responseData.a();
            AppPreferences.setNotesTimeDelta(receiver.context, key);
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
