/*
 * Handles the cancel button of the media chooser dialog by closing the dialog first and then
 * calling cancel on the MediaPicker that owns it.
 */
package com.brivodor.vmworld.event.utilities;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

final class CancelChooserListener implements OnClickListener {

    final MediaPicker chooser;
    final Dialog      dialog;

    CancelChooserListener(MediaPicker chooser, Dialog dialog) {
        this.chooser = chooser;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
        chooser.cancel();
    }
}
