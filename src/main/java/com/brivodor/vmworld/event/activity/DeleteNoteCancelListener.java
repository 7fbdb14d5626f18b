/*
 * Negative button of the note delete alert: it only dismisses the dialog, so the note, its local
 * copy and the screen stay as they were.
 */
package com.brivodor.vmworld.event.activity;

import android.content.DialogInterface;

/**
 * "No" in the delete alert: keeps the note.
 */
final class DeleteNoteCancelListener implements DialogInterface.OnClickListener {
    final UINotesDetailScreen screen;

    DeleteNoteCancelListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
