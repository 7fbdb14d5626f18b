/*
 * Launches the system camera for a photo. On click it prepares a timestamped JPEG file under the
 * public Pictures directory and records it in the fragment's imageFile. It then starts the capture
 * through the hosting activity with the fragment's request code, so
 * PhotoFeedFragment.onActivityResult can recognise the result.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.View.OnClickListener;

import com.brivodor.vmworld.event.pex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

final class CameraClickListener implements OnClickListener {
    final PhotoFeedFragment photoFragment;

    CameraClickListener(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onClick(View view) {
        Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photoFragment.getString(R.string.app_name));
        File fp = null;
        // If the folder neither exists nor can be created, fp stays null, so both imageFile and
        // the "output" extra end up null.
        if (storageDir.exists() || storageDir.mkdirs()) {
            // Uses the device's default locale and one-second resolution, giving names of the form
            // IMG_yyyyMMdd_HHmmss.jpg.
            String dateVal = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            fp = new File(storageDir.getPath() + File.separator + "IMG_" + dateVal + ".jpg");
        }
        photoFragment.imageFile = fp;
        i.putExtra("output", photoFragment.imageFile);

        // Launched from the hosting activity with the fragment's requestCode (1221), the value
        // onActivityResult checks for.
        photoFragment.getActivity().startActivityForResult(i, photoFragment.requestCode);

    }
}
