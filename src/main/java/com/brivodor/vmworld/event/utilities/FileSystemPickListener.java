/*
 * Handles the file-system option of the media chooser dialog. The dialog is dismissed in every
 * case, then the app's own explorer screen is opened for a result, or a toast is shown when
 * storage is unavailable.
 */
package com.brivodor.vmworld.event.utilities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class FileSystemPickListener implements OnClickListener {

    final MediaPicker chooser;
    final Dialog      dialog;

    FileSystemPickListener(MediaPicker chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        if (com.vellator.built.utilities.DateParser.isStorageAvailable()) {
            // The explorer is started from chooser.activity, so that activity's onActivityResult
            // receives the pick. The request code is the ordinal of
            // SELECT_FROM_FILE_SYSTEM_REQUEST_CODE, which is 3.
            Intent intent = new Intent(chooser.activity, UIAndroidExplorerScreen.class);
            chooser.activity.startActivityForResult(intent, RequestCode.SELECT_FROM_FILE_SYSTEM_REQUEST_CODE.ordinal());
        } else {
            Toast.makeText(chooser.activity, chooser.activity.getString(R.string.brivodor_sdcard_not_found_error_text), Toast.LENGTH_SHORT).show();
        }
    }
}
