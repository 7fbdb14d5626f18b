/*
 * Server reply handler for deleting one note, bound to the detail screen and the note's uid. On
 * success the local row goes first, then UPDATE_NOTES is broadcast so open lists reload without
 * it, then the screen closes. An error only shows the failure message and leaves the screen open.
 */
package com.brivodor.vmworld.event.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

/**
 * Deletes a note on the server. On success it removes the local copy, notifies the note lists
 * and closes the screen.
 */
final class DeleteNoteCallback extends SimpleCallback {
    final UINotesDetailScreen screen;
    final String noteUid;

    DeleteNoteCallback(UINotesDetailScreen uINotesDetailScreen, String uid) {
        screen = uINotesDetailScreen;
        noteUid = uid;
    }

    @Override
    public final void onSuccess() {
        QueryOrm.getInstance(screen.context).deleteMyNote(noteUid);
        screen.context.sendBroadcast(new Intent("com.brivodor.vmworld.event.UPDATE_NOTES"));
        ((Activity) screen.context).finish();
        Toast.makeText(screen.context, "Deleted!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(RequestFailure failure) {
        Toast.makeText(screen.context, failure.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onAlways() {
        // Neither outcome handler dismisses the progress dialog; both leave that to this hook.
        screen.progressDialog.dismiss();
    }
}
