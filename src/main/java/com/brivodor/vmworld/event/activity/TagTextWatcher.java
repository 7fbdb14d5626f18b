/*
 * Only afterTextChanged acts: it stores the trimmed query on the screen, takes either the freshly
 * reloaded full list, also kept in allTags, or the matches for the query, and swaps in a new
 * adapter over that list.
 */
package com.brivodor.vmworld.event.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Lists the tags matching the search text under the chips; with no text, all tags.
 */
final class TagTextWatcher implements TextWatcher {
    final UINotesTag screen;

    TagTextWatcher(UINotesTag screen) {
        this.screen = screen;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        screen.currentQuery = editable.toString().trim();
        ArrayList<String> tags;
        // Whitespace-only input trims to empty, so typing spaces shows every tag.
        if (screen.currentQuery.length() == 0) {
            screen.allTags = UINotesTag.getAllTags(screen);
            tags = screen.allTags;
        } else {
            tags = UINotesTag.getMatchingTags(screen, screen.currentQuery);
        }
        // A new adapter is built on every text change.
        screen.tagAdapter = new ArrayAdapter<String>(screen, android.R.layout.simple_list_item_1, tags);
        screen.tagListView.setAdapter(screen.tagAdapter);
    }
}
