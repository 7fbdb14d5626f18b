package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.vellator.built.ao;
import com.vellator.built.az;
import com.vellator.built.bi;

/**
 * Saves a note. On success it stores the note locally, notifies listeners and closes the screen.
 */
final class SaveNotesCallback extends bi {
    final UINotesDetailScreen screen;
    final az note;

    SaveNotesCallback(UINotesDetailScreen uINotesDetailScreen, az noteObject) {
        screen = uINotesDetailScreen;
        note = noteObject;
    }

    @Override
    public final void onSuccess() {
        screen.modelParser.createNotes(note.b());
        // The broadcast is sent before finishing so note lists can refresh.
        Intent updateNotesIntent = new Intent("com.brivodor.vmworld.event.UPDATE_NOTES");
        screen.context.sendBroadcast(updateNotesIntent);
        ((Activity) screen.context).finish();
        Toast.makeText(screen.context, "Saved!", 0).show();
    }

    @Override
    public final void onError(ao failure) {
        // 1 is Toast.LENGTH_LONG, used for server errors.
        Toast.makeText(screen.context, failure.b, 1).show();
    }

    @Override
    public final void onAlways() {
        // The progress dialog is dismissed after both success and error.
        screen.progressDialog.dismiss();
    }
}
