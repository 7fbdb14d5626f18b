/*
 * Same flow as the activity batch, for notes: onResult hands the items to
 * dbUpdate.createNotesBatchTasks, stores the notes time delta and created flag, and onComplete
 * calls HomeDataLoader.onRequestFinished.
 */
package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.BaseResponse;
import com.vellator.built.ResultCallback2;

final class NotesBatchCallback extends ResultCallback2 {
    final HomeDataLoader owner;

    NotesBatchCallback(HomeDataLoader homeDataLoader) {
        this.owner = homeDataLoader;
    }

    @Override
    public final void onResult(BaseResponse baseResponse) {
        this.owner.dbUpdate.createNotesBatchTasks(baseResponse.getItems());
        AppPreferences.setNotesTimeDelta(this.owner.context, AppPreferences.getNotesTimeDelta(this.owner.context));
        AppPreferences.setNotesTableCreated(this.owner.context, true);
        // Clearing follows the hand-off, so the items reach dbUpdate before the lists are emptied.
        baseResponse.getItems().clear();
        baseResponse.getGroups().clear();
        baseResponse.getLinks().clear();
    }

    @Override
    public final void onComplete() {
        HomeDataLoader.onRequestFinished(this.owner);
    }
}
