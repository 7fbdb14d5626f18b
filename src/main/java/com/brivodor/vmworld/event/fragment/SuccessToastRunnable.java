/*
 * Posted to the compose fragment's Handler when a tweet action returns a non-null status; it shows
 * the success string as a short toast.
 */
package com.brivodor.vmworld.event.fragment;

import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

final class SuccessToastRunnable implements Runnable {
    final TweetComposeFragment fragment;

    SuccessToastRunnable(final TweetComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        Toast.makeText(fragment.context, fragment.context.getResources().getString(R.string.success_text), Toast.LENGTH_SHORT).show();
    }
}
