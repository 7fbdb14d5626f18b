/*
 * Callback for the compose fragment's Handler that handles no message and returns false. Runnables
 * posted to that Handler run directly and never reach it.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

final class NoOpHandlerCallback implements Handler.Callback {
    final TweetComposeFragment fragment;

    NoOpHandlerCallback(final TweetComposeFragment fragment) {
        this.fragment = fragment;
    }

    public final boolean handleMessage(Message msg) {

        return false;
    }
}
