/*
 * AQuery bitmap callback for note images. After the library's default handling, it sets the loaded
 * bitmap on the target view itself.
 */
package com.brivodor.vmworld.event.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.androidquery.callback.AjaxStatus;
import com.androidquery.callback.BitmapAjaxCallback;

final class NoteImageLoadingListener extends BitmapAjaxCallback {
    final UINotesDetailScreen screen;

    NoteImageLoadingListener(UINotesDetailScreen uINotesDetailScreen) {
        screen = uINotesDetailScreen;
    }

    @Override
    protected final void callback(String str, ImageView imageView, Bitmap bitmap, AjaxStatus cacheKey) {
        super.callback(str, imageView, bitmap, cacheKey);
        // A null bitmap leaves the view's current image in place.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
