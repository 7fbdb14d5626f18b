/*
 * Click handler that removes one newly added image from the notes detail screen. The image's path,
 * kept as its view tag, is removed from both the screen's newImagePaths and the local newUrls
 * list, and then the strip is redrawn.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import java.util.ArrayList;

final class RemoveNoteImageClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final ImageView imageView;
    final ArrayList newUrls;
    final HorizontalScrollView scrollView;
    final ArrayList newUrlsCopy;

    RemoveNoteImageClickListener(UINotesDetailScreen uINotesDetailScreen, ImageView imageView, ArrayList arrayList,
                                 HorizontalScrollView horizontalScrollView, ArrayList arrayList2) {
        screen = uINotesDetailScreen;
        this.imageView = imageView;
        newUrls = arrayList;
        scrollView = horizontalScrollView;
        newUrlsCopy = arrayList2;
    }

    @Override
    public final void onClick(View v) {
        if (screen.suggestionScrollView.getVisibility() == 0) {
            screen.suggestionScrollView.setVisibility(View.GONE);
        }
        // The tag here is a String, so remove(Object) deletes the first equal entry by value. A
        // path that is missing from a list leaves that list unchanged.
        String tag = (String) imageView.getTag();
        screen.newImagePaths.remove(tag);
        newUrls.remove(tag);
        screen.renderImageStrip(scrollView, newUrls, newUrlsCopy);
    }
}
