package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * Focus moving to the note text keeps the tag typed so far (as if ended with a comma) and closes
 * the suggestion strip.
 */
final class TagFocusListener implements View.OnFocusChangeListener {
    final UINotesDetailScreen screen;

    TagFocusListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            SearchTextWatcher.commitTag(screen, screen.tagEditText.getText().toString());
        }
    }
}
