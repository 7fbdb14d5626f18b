/*
 * Applies the venue delta to the MosconeCenter rows of the local database. Removed entries are
 * deleted by uid and updated ones are stored in a batch, then the server time is recorded as the
 * venue stored time. Completion is reported to LoadDelta from onAlways.
 */
package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.ResultCallback;
import com.vellator.built.DataItem;
import com.vellator.built.ResponseData;

import java.util.List;

final class VenueSyncCallback extends ResultCallback {

    final LoadDelta delta;
    final String lastActivity;

    VenueSyncCallback(LoadDelta loadDelta, String activity) {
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
                delta.modelParser.deleteMosconeCenter(uid);
            }

            deletedItems.clear();

            delta.modelParser.createMosconeCenterBatchTasks(updatedItems);
            updatedItems.clear();
            responseData.clear();

            // The time is saved only once both database steps succeed; an exception above keeps
            // the old time, so the same changes are requested again.
            AppPreferences.setMosconeCenterTimeDelta(delta.context, lastActivity);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty; the completion count is reported from onAlways.
     */
    @Override
    public final void onError() {

    }
}
