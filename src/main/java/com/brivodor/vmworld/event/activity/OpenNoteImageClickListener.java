/*
 * Click handler for a note image that opens UIAQueryImagePreview with the URL taken from the
 * image's loading callback and the current note title.
 */
package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.view.View;

import com.androidquery.callback.BitmapAjaxCallback;

final class OpenNoteImageClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final BitmapAjaxCallback imageLoadingListener;

    OpenNoteImageClickListener(UINotesDetailScreen uINotesDetailScreen, BitmapAjaxCallback loadingListener) {
        screen = uINotesDetailScreen;
        imageLoadingListener = loadingListener;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(screen.context, UIAQueryImagePreview.class);
        // The URL is read at click time, not at construction, so it reflects the listener's latest
        // value.
        intent.putExtra("url", imageLoadingListener.getUrl());
        // The title is also read at click time, so edits made before the tap are passed on. Unlike
        // the local image handler, this one adds no "Local" extra.
        intent.putExtra("title", screen.titleEditText.getText().toString());
        screen.context.startActivity(intent);
    }
}
