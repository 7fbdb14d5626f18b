package com.brivodor.vmworld.event.sync;

import com.brivodor.vmworld.event.utilities.AppPreferences;
import com.vellator.built.cj;
import com.vellator.built.cl;

/**
 * Handles the notes batch result. It follows the same parse-then-clear order as the my-activity
 * callback.
 */
final class NotesBatchCallback extends cl {
    final HomeDataLoader owner;

    NotesBatchCallback(HomeDataLoader homeDataLoader) {
        this.owner = homeDataLoader;
    }

    @Override
    public final void a(cj baseResponse) {
        // The notes are parsed from baseResponse.b() before the lists are cleared at the end of
        // this method.
        this.owner.parser.createNotesBatchTasks(baseResponse.b());
        AppPreferences.setNotesTimeDelta(this.owner.context, AppPreferences.getNotesTimeDelta(this.owner.context));
        AppPreferences.setNotesTableCreated(this.owner.context, true);
        baseResponse.b().clear();
        baseResponse.c().clear();
        baseResponse.d().clear();
    }

    @Override
    public final void a() {
        HomeDataLoader.access$2300(this.owner);
    }
}
