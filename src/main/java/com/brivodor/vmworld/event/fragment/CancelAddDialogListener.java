/*
 * Closes the dialog by cancelling it when its button is pressed; onClick uses only the dialog it
 * is given, not the stored fragment.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;

final class CancelAddDialogListener implements DialogInterface.OnClickListener {
    final SessionDetailFragment fragment;

    CancelAddDialogListener(SessionDetailFragment listener) {
        this.fragment = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
