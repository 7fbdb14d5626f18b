/*
 * Click handler shared by the controls of the notes detail screen, choosing an action by view id.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

final class NotesDetailClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;

    NotesDetailClickListener(UINotesDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Pairs of ids share an action: createNewNoteImageView and doneTextView save the note, and
        // deleteImageView and deleteTextView show the delete alert. bottomImageView closes the
        // screen without saving, and any other id is ignored.
        switch (view.getId()) {
            case R.id.bottomImageView:
                screen.finish();
                break;
            case R.id.createNewNoteImageView:
                screen.saveNote();
                break;
            case R.id.deleteImageView:
                screen.showDeleteNoteAlert();
                break;
            case R.id.deleteTextView:
                screen.showDeleteNoteAlert();
                break;
            case R.id.doneTextView:
                screen.saveNote();
                break;
            default:
                break;
        }
    }
}
