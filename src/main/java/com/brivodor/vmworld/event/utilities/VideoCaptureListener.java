/*
 * Handles the video option of the media chooser dialog. It always dismisses the dialog. When
 * storage is available, it shows a capture hint toast and starts the camera's video capture for a
 * result. Otherwise it only shows the storage error toast.
 */
package com.brivodor.vmworld.event.utilities;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class VideoCaptureListener implements OnClickListener {

    final MediaPicker chooser;
    final Dialog      dialog;

    VideoCaptureListener(MediaPicker chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        if (com.vellator.built.utilities.DateParser.isStorageAvailable()) {
            Toast.makeText(chooser.activity, chooser.activity.getString(R.string.brivodor_capture_video_text), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // MediaStore.EXTRA_VIDEO_QUALITY takes 1 for high quality and 0 for low.
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            // The result comes back to chooser.activity with request code 2, the ordinal of
            // CAPTURE_VIDEO_REQUEST_CODE.
            chooser.activity.startActivityForResult(intent, RequestCode.CAPTURE_VIDEO_REQUEST_CODE.ordinal());
        } else {
            Toast.makeText(chooser.activity, chooser.activity.getString(R.string.brivodor_sdcard_not_found_error_text), Toast.LENGTH_SHORT).show();
        }
    }
}
