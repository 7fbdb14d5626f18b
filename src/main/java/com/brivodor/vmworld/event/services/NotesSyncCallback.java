package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.an;
import com.vellator.built.az;
import com.vellator.built.bw;

import java.util.List;

/**
 * Applies a notes delta to the local database, then stores lastActivity as the notes time.
 */
final class NotesSyncCallback extends an {

    final LoadDelta delta;
    final String lastActivity;

    NotesSyncCallback(LoadDelta loadDelta, String activity) {
        super();
        this.delta = loadDelta;
        this.lastActivity = activity;
    }

    @Override
    public final void b() {
        // The notes section's share of pendingCount is consumed here.
        delta.sendSyncResults();
    }

    @Override
    public final void a(bw responseData) {
        List<az> updatedItems = responseData.b;
        List<az> deletedItems = responseData.c;

        try {
            // Deleted notes are removed by uid before the updated batch is written.
            for (az dataItem : deletedItems) {
                String uid = dataItem.b().optString("uid");
                delta.modelParser.deleteNotes(uid);
            }

            deletedItems.clear();

            delta.modelParser.createNotesBatchTasks(updatedItems);
            updatedItems.clear();
            responseData.a();

            // This is stored only if every write above succeeded, so a failure leaves the previous
            // notes time in place.
            AppPreferences.setNotesTimeDelta(delta.context, lastActivity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void a() {

    }
}
