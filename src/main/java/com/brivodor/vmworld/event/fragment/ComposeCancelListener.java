/*
 * Click handler for the compose dialog's cancel button; it dismisses the owning
 * TweetComposeFragment and sends nothing.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

final class ComposeCancelListener implements View.OnClickListener {
    final TweetComposeFragment fragment;

    ComposeCancelListener(final TweetComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(final View v) {
        fragment.dismiss();
    }
}
