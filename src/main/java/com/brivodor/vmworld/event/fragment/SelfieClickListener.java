/*
 * Opens CameraSelfieActivity from the fragment's stored context on click. No result is requested;
 * the fragment separately listens for SELFIE_IMAGE_DONE_BROADCAST.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.commonsware.cwac.camera.demo.CameraSelfieActivity;

final class SelfieClickListener implements OnClickListener {
    final PhotoFeedFragment photoFragment;

    SelfieClickListener(PhotoFeedFragment fragment) {
        photoFragment = fragment;
    }

    public final void onClick(View view) {
        photoFragment.startActivity(new Intent(photoFragment.context, CameraSelfieActivity.class));
    }
}
