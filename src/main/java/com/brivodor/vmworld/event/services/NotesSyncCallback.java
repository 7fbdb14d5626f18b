/*
 * Applies a notes delta to the local database. Removed notes are deleted by uid and updated ones
 * are stored in a batch. The server time passed in then becomes the notes stored time for the next
 * since query, and onAlways reports the section as finished to LoadDelta.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class NotesSyncCallback extends ResultCallback {

    final LoadDelta delta;
    final String lastActivity;

    NotesSyncCallback(LoadDelta loadDelta, String activity) {
        super();
        this.delta = loadDelta;
        this.lastActivity = activity;
    }

    @Override
    public final void onAlways() {
        delta.sendSyncResults();
    }

    @Override
    public final void onSuccess(ResponseData responseData) {
        List<DataItem> updatedItems = responseData.updated;
        List<DataItem> deletedItems = responseData.deleted;

        try {
            for (DataItem dataItem : deletedItems) {
                String uid = dataItem.toJSON().optString("uid");
                delta.modelParser.deleteNotes(uid);
            }

            deletedItems.clear();

            delta.modelParser.createNotesBatchTasks(updatedItems);
            updatedItems.clear();
            responseData.clear();

            // The time is saved only after both database steps, so an exception above leaves the
            // old time and the next sync asks for the same changes again.
            AppPreferences.setNotesTimeDelta(delta.context, lastActivity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty; pendingCount is updated only through onAlways.
     */
    @Override
    public final void onError() {

    }
}
