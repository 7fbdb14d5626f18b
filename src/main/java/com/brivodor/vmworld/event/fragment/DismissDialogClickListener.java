/*
 * Cancel-button listener that closes the fragment's dialog directly on tap, with no broadcast and
 * no change to the shared filter state.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {

    DismissDialogClickListener(TracksFilterDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        fragment.dialog.dismiss();
    }
    final TracksFilterDialogFragment fragment;
}
