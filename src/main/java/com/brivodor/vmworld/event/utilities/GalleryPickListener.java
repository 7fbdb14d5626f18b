/*
 * Handles the gallery option of the media chooser dialog. It always dismisses the dialog, then
 * asks the system to pick an image from the media store.
 */
package com.brivodor.vmworld.event.utilities;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class GalleryPickListener implements OnClickListener {

    final MediaPicker chooser;
    final Dialog      dialog;

    GalleryPickListener(MediaPicker chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        // When com.vellator.built.utilities.DateParser.isStorageAvailable() is false, no picker starts and the user only sees the
        // storage error toast.
        if (com.vellator.built.utilities.DateParser.isStorageAvailable()) {
            // This ACTION_PICK intent points at the internal images content URI and asks for any
            // image MIME type.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // Wrapping the intent in Intent.createChooser lets the user pick which gallery app to
            // use, under the title given in the string resource. The result comes back to
            // chooser.activity with request code 0, the ordinal of
            // SELECT_IMAGE_FROM_GALLERY_REQUEST_CODE.
            chooser.activity.startActivityForResult(Intent.createChooser(intent, chooser.activity.getString(R.string.brivodor_select_picture_text)), RequestCode.SELECT_IMAGE_FROM_GALLERY_REQUEST_CODE.ordinal());
        } else {
            Toast.makeText(chooser.activity, chooser.activity.getString(R.string.brivodor_sdcard_not_found_error_text), Toast.LENGTH_SHORT).show();
        }
    }
}
