package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * Focus moving to the note title closes the tag suggestion strip.
 */
final class SuggestionFocusListener implements View.OnFocusChangeListener {
    final UINotesDetailScreen screen;

    SuggestionFocusListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            screen.suggestionScrollView.setVisibility(View.GONE);
        }
    }
}
