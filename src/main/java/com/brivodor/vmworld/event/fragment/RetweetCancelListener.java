/*
 * Cancel button handler for the retweet confirmation dialog; it cancels that dialog, so no retweet
 * task is started.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Dialog;
import android.view.View;

final class RetweetCancelListener implements android.view.View.OnClickListener {

    final Dialog dialog;
    final SocialPostOptionsFragment fragment;

    RetweetCancelListener(final SocialPostOptionsFragment socialpostoptionsfragment, final Dialog dialog) {
        fragment = socialpostoptionsfragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.cancel();
    }
}
