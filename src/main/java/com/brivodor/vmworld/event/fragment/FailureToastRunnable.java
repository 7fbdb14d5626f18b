/*
 * Posted to the compose fragment's Handler when a tweet action reports a null status; it shows the
 * failure string as a short toast using the fragment's context.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class FailureToastRunnable implements Runnable {
    final TweetComposeFragment fragment;

    FailureToastRunnable(final TweetComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.fail_text), Toast.LENGTH_SHORT).show();
    }
}
