package com.brivodor.vmworld.event.activity;

import android.content.Intent;
import android.view.View;

import com.b.b.e;

/**
 * Opens a remote note image in the preview.
 */
final class OpenNoteImageClickListener implements View.OnClickListener {
    final UINotesDetailScreen screen;
    final e imageLoadingListener;

    OpenNoteImageClickListener(UINotesDetailScreen uINotesDetailScreen, e loadingListener) {
        screen = uINotesDetailScreen;
        imageLoadingListener = loadingListener;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(screen.context, UIAQueryImagePreview.class);
        // e is read at click time, not at construction, so it reflects the listener's latest
        // value.
        intent.putExtra("url", imageLoadingListener.e);
        intent.putExtra("title", screen.titleEditText.getText().toString());
        screen.context.startActivity(intent);
    }
}
