package com.brivodor.vmworld.event.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.b.b.d;
import com.b.b.e;

/**
 * Image-load listener for note images.
 */
final class NoteImageLoadingListener extends e {
    final UINotesDetailScreen screen;

    NoteImageLoadingListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    protected final void a(String str, ImageView imageView, Bitmap bitmap, d cacheKey) {
        // The base handling runs first. A null bitmap leaves the image view's current content
        // unchanged.
        super.a(str, imageView, bitmap, cacheKey);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
