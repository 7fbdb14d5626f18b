/*
 * Keeps the tag screen it was built with and, on each click, calls only that screen's
 * finishWithTags.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * "Done" hands the selected tags back.
 */
final class TagDoneClickListener implements View.OnClickListener {
    final UINotesTag screen;

    TagDoneClickListener(UINotesTag screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.finishWithTags();
    }
}
