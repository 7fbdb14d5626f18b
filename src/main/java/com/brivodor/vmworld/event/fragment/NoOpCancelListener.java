/*
 * Cancels the dialog when its button is pressed and does nothing else; the stored fragment plays
 * no part in onClick.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.DialogInterface;

final class NoOpCancelListener implements DialogInterface.OnClickListener {
    final SessionDetailFragment fragment;

    NoOpCancelListener(SessionDetailFragment listener) {
        this.fragment = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
