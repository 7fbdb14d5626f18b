package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * Tapping a chip unselects its tag and removes the chip.
 */
final class TagRemoveClickListener implements View.OnClickListener {
    final UINotesTag screen;
    final String tag;

    TagRemoveClickListener(UINotesTag screen, String tag) {
        this.screen = screen;
        this.tag = tag;
    }

    @Override
    public final void onClick(View view) {
        if (screen.selectedTags != null) {
            screen.selectedTags.remove(tag);
        }
        // The tapped text sits in the chip view that addTagButton added to the layout.
        screen.tagsLayout.removeView((View) view.getParent());
    }
}
