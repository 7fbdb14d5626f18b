/*
 * Turns a tapped list entry into trimmed text, adds it to the screen's selection and chip row when
 * it is non-empty and new, and clears the search field in every case.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

/**
 * A tapped tag of the list is selected: it gets a chip before the search field, once.
 */
final class TagItemClickListener implements AdapterView.OnItemClickListener {
    final UINotesTag screen;

    TagItemClickListener(UINotesTag screen) {
        this.screen = screen;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        String tag = String.valueOf(adapter.getItemAtPosition(position)).trim();
        if (screen.selectedTags == null) {
            screen.selectedTags = new ArrayList<String>();
        }
        // The check is exact after trimming, so " work" matches "work" but "Work" gets its own
        // chip.
        if (tag.length() > 0 && !screen.selectedTags.contains(tag)) {
            screen.selectedTags.add(tag);
            screen.addTagButton(tag, screen.tagsLayout, screen.searchBubble);
        }
        screen.searchEditText.setText("");
    }
}
