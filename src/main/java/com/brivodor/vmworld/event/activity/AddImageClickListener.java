package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * The "add" tile of the note's image strip: opens the media picker.
 */
final class AddImageClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;

    AddImageClickListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    public final void onClick(View v) {
        screen.mediaPicker.openPicker();
    }
}
