/*
 * Handles CAMERA_IMAGE_DONE_BROADCAST, sent by BackCameraReceiver, by sharing the saved photo to
 * Twitter.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.utilities.AppUtilities;

final class ShareImageReceiver extends BroadcastReceiver {
    final PhotoFeedFragment photoFragment;

    ShareImageReceiver(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onReceive(Context context, Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", intent.getStringExtra("imagePath"));
        // Uses the feed-photo hashtags rather than the selfie or all-feeds ones, then a space and
        // the stored tweet text. "imagePath" is null when saving failed.
        AppUtilities.shareToTwitter(context, QueryOrm.getInstance(context).getAllFeedPhotoHashTags() + " " + QueryOrm.getInstance(context).getAllFeedsTweetsText(), intent.getStringExtra("imagePath"));
    }
}
