/*
 * Click handler for one image in the screen's horizontal image strip. It reads the image's index
 * from its view tag, copies the URL at that index from newUrls into the screen's remoteImagePaths,
 * drops that index from oldUrls and redraws the strip.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import java.util.ArrayList;

final class AddNoteImageClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final ImageView imageView;
    final ArrayList newUrls;
    final ArrayList oldUrls;
    final HorizontalScrollView scrollView;

    AddNoteImageClickListener(UINotesDetailScreen uINotesDetailScreen, ImageView imageView, ArrayList arrayList, ArrayList arrayList2, HorizontalScrollView horizontalScrollView) {
        screen = uINotesDetailScreen;
        this.imageView = imageView;
        newUrls = arrayList;
        oldUrls = arrayList2;
        scrollView = horizontalScrollView;
    }

    @Override
    public final void onClick(View v) {
        // The tag must hold an Integer. Because position is an int, remove deletes by index, so 2
        // removes the third entry rather than a matching value.
        int position = ((Integer) imageView.getTag()).intValue();
        screen.remoteImagePaths.add((String) newUrls.get(position));
        oldUrls.remove(position);
        screen.renderImageStrip(scrollView, oldUrls, newUrls);
    }
}
