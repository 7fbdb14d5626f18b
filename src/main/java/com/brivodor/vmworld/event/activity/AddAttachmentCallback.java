/*
 * Handles the result of one attachment upload from the notes detail screen. A success stores the
 * file's uid in photoUids, a failure shows the request message, and onAlways counts the upload in
 * either case.
 */
package com.brivodor.vmworld.event.activity;

import android.widget.Toast;

import com.vellator.built.RequestFailure;
import com.vellator.built.UploadedFileModel;
import com.vellator.built.SimpleCallback;

final class AddAttachmentCallback extends SimpleCallback {
    final UINotesDetailScreen screen;
    final UploadedFileModel item;

    AddAttachmentCallback(UINotesDetailScreen uINotesDetailScreen, UploadedFileModel upload) {
        screen = uINotesDetailScreen;
        item = upload;
    }

    @Override
    public final void onSuccess() {
        screen.photoUids.add(item.getUid());
    }

    @Override
    public final void onError(RequestFailure failure) {
        Toast.makeText(screen.context, failure.message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAlways() {
        screen.uploadedCount = screen.uploadedCount + 1;
        // The count rises in onAlways, so failed uploads count too. With 3 new images, the third
        // result passes this check. The note is then saved directly unless remoteImagePaths holds
        // entries, which are handled first.
        if (screen.newImagePaths.size() == screen.uploadedCount) {
            if (screen.remoteImagePaths == null || screen.remoteImagePaths.size() <= 0) {
                screen.saveNoteToServer();
            } else {
                screen.uploadRemoteImages();
            }
        }
    }
}
