package com.brivodor.vmworld.event.utilities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Lets the user attach media: a dialog offers the gallery, the camera (photo or video) and the
 * file explorer. Each choice starts an activity for a result whose request code is the
 * RequestCode ordinal; getPickerResult turns that result into the file's "filePath" and
 * "fileName".
 */
public final class MediaPicker {
    final Activity activity;
    private String capturedImagePath;

    public MediaPicker(Activity activity) {
        this.activity = activity;
    }

    public final void openPicker() {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.brivodor_dialog_box_builtpicker);
        dialog.findViewById(R.id.choose_frmgallery).setOnClickListener(new GalleryPickListener(this, dialog));
        dialog.findViewById(R.id.click_pic).setOnClickListener(new CameraPickListener(this, dialog));
        dialog.findViewById(R.id.capture_video).setOnClickListener(new VideoCaptureListener(this, dialog));
        dialog.findViewById(R.id.choose_library).setOnClickListener(new FileSystemPickListener(this, dialog));
        Button cancelButton = new Button(activity);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setOnClickListener(new CancelChooserListener(this, dialog));
        ((LinearLayout) dialog.findViewById(R.id.change_photo_dialog)).addView(cancelButton);
        dialog.show();
    }

    /** The choice was cancelled: a pending camera file is dropped. */
    public final void cancel() {
        capturedImagePath = null;
    }

    /**
     * "filePath" and "fileName" of the picked or captured file. A photo is the file the camera
     * was asked to write; the gallery and video results name a content or file Uri; the explorer
     * returns both values as extras.
     */
    public final HashMap<String, Object> getPickerResult(Intent data, int requestCode) {
        HashMap<String, Object> result = new HashMap<String, Object>();
        String path = null;
        if (requestCode == RequestCode.CAPTURE_IMAGE_REQUEST_CODE.ordinal()) {
            path = capturedImagePath;
        } else if (requestCode == RequestCode.SELECT_FROM_FILE_SYSTEM_REQUEST_CODE.ordinal()) {
            path = data.getStringExtra("filePath");
        } else if (data != null && data.getData() != null) {
            path = pathOf(data.getData());
        }
        result.put("filePath", path);
        result.put("fileName", path == null ? null : new File(path).getName());
        return result;
    }

    private String pathOf(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[] { MediaStore.MediaColumns.DATA }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getPath();
    }

    /**
     * Camera option: the photo is written to a new file under the public Pictures folder, whose
     * path is kept for getPickerResult.
     */
    private static final class CameraPickListener implements View.OnClickListener {
        final MediaPicker chooser;
        final Dialog dialog;

        CameraPickListener(MediaPicker chooser, Dialog dialog) {
            this.chooser = chooser;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismiss();
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!com.vellator.built.utilities.DateParser.isStorageAvailable() || !(dir.exists() || dir.mkdirs())) {
                Toast.makeText(chooser.activity, chooser.activity.getString(R.string.brivodor_sdcard_not_found_error_text), Toast.LENGTH_SHORT).show();
                return;
            }
            File photo = new File(dir, "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg");
            chooser.capturedImagePath = photo.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
            chooser.activity.startActivityForResult(intent, RequestCode.CAPTURE_IMAGE_REQUEST_CODE.ordinal());
        }
    }
}
