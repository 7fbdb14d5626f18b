/*
 * Click handler that deletes a tag chip. It drops the tag from the screen's allTags and tagList,
 * then removes the chip's view from tagContainer.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;
import android.widget.TextView;

final class RemoveTagClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final TextView tagView;
    final View mainView;

    RemoveTagClickListener(UINotesDetailScreen uINotesDetailScreen, TextView textView, View view) {
        screen = uINotesDetailScreen;
        tagView = textView;
        mainView = view;
    }

    @Override
    public final void onClick(View v) {
        String tagToRemove = tagView.getText().toString().trim();
        int size1 = screen.allTags.size();
        // Matching trims both sides and ignores case, and each loop stops at the first match. With
        // duplicates such as "Cloud" and "cloud ", only one entry per list is removed. Breaking
        // right after remove also keeps the cached size from running past the shortened list.
        for (int i = 0; i < size1; i++) {
            if (tagToRemove.equalsIgnoreCase(screen.allTags.get(i).toString().trim())) {
                screen.allTags.remove(i);
                break;
            }
        }
        int size11 = screen.tagList.size();
        for (int j = 0; j < size11; j++) {
            if (tagToRemove.equalsIgnoreCase(screen.tagList.get(j).toString().trim())) {
                screen.tagList.remove(j);
                break;
            }
        }
        screen.tagContainer.removeView(mainView);
    }
}
