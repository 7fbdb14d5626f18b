package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * The close button of the tag picker: leaves without handing tags back.
 */
final class TagBottomClickListener implements View.OnClickListener {
    final UINotesTag screen;

    TagBottomClickListener(UINotesTag screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finish();
    }
}
