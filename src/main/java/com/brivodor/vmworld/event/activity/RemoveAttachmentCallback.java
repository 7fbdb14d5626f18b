/*
 * Handles the result of one image removal for the notes detail screen. The image is identified by
 * its index in remoteImagePaths.
 */
package com.brivodor.vmworld.event.activity;

import android.widget.Toast;

import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

final class RemoveAttachmentCallback extends SimpleCallback {
    final UINotesDetailScreen screen;
    final int index;

    RemoveAttachmentCallback(UINotesDetailScreen uINotesDetailScreen, int i) {
        screen = uINotesDetailScreen;
        index = i;
    }

    @Override
    public final void onSuccess() {
        // Only successes are counted, in uploadedTagCount. When the count reaches
        // remoteImagePaths.size(), for example on the second success for two entries, the note is
        // saved to the server. Failures only show their message.
        screen.uploadedTagCount = screen.uploadedTagCount + 1;
        screen.photoUids.remove(screen.remoteImagePaths.get(index));
        if (screen.remoteImagePaths.size() == screen.uploadedTagCount) {
            screen.saveNoteToServer();
        }
    }

    @Override
    public final void onError(RequestFailure failure) {
        Toast.makeText(screen.context, failure.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAlways() {
    }
}
