/*
 * Saves raw camera bytes sent with the "backcamera" action, then announces the saved file.
 * onReceive passes the "cameradata" extra to PhotoFeedFragment.saveImage and rebroadcasts the
 * returned path as "imagePath" under CAMERA_IMAGE_DONE_BROADCAST, which the fragment's
 * ShareImageReceiver listens for.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BackCameraReceiver extends BroadcastReceiver {
    final PhotoFeedFragment photoFragment;

    BackCameraReceiver(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        Intent imageIntent = new Intent("CAMERA_IMAGE_DONE_BROADCAST");
        byte[] bytes = intent.getByteArrayExtra("cameradata");
        // saveImage returns null when writing fails, so the follow-up broadcast can then carry a
        // null path.
        imageIntent.putExtra("imagePath", photoFragment.saveImage(bytes));
        context.sendBroadcast(imageIntent);
    }
}
