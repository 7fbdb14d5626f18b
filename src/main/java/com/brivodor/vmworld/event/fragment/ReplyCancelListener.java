/*
 * Cancel button handler for the reply dialog built by PostOptionsClickListener; it cancels that
 * dialog and sends nothing.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Dialog;
import android.view.View;

final class ReplyCancelListener implements android.view.View.OnClickListener {

    final SocialPostOptionsFragment fragment;
    final Dialog dialog;

    ReplyCancelListener(final SocialPostOptionsFragment socialpostoptionsfragment, final Dialog dialog) {
        fragment = socialpostoptionsfragment;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        dialog.cancel();
    }
}
