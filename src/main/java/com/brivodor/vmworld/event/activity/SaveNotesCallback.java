/*
 * Handles the result of saving a note. On success it stores the note locally through the screen's
 * model parser, broadcasts UPDATE_NOTES for listeners to refresh, closes the screen and shows a
 * confirmation. On error it shows the failure message.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.vellator.built.RequestFailure;
import com.vellator.built.DataItem;
import com.vellator.built.SimpleCallback;

final class SaveNotesCallback extends SimpleCallback {
    final UINotesDetailScreen screen;
    final DataItem note;

    SaveNotesCallback(UINotesDetailScreen uINotesDetailScreen, DataItem noteObject) {
        screen = uINotesDetailScreen;
        note = noteObject;
    }

    @Override
    public final void onSuccess() {
        screen.modelParser.createNotes(note.toJSON());
        Intent updateNotesIntent = new Intent("com.brivodor.vmworld.event.UPDATE_NOTES");
        screen.context.sendBroadcast(updateNotesIntent);
        ((Activity) screen.context).finish();
        Toast.makeText(screen.context, "Saved!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(RequestFailure failure) {
        Toast.makeText(screen.context, failure.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAlways() {
        // The progress dialog is closed here instead of in each branch above.
        screen.progressDialog.dismiss();
    }
}
