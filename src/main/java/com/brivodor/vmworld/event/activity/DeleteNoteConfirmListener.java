/*
 * Positive button of the note delete alert, which hands the deletion to the detail screen.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

/**
 * "Yes" in the delete alert: deletes the note.
 */
final class DeleteNoteConfirmListener implements DialogInterface.OnClickListener {
    final UINotesDetailScreen screen;

    DeleteNoteConfirmListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Closing the alert first keeps it from staying over the screen while deleteNote runs.
        dialog.dismiss();
        screen.deleteNote();
    }
}
