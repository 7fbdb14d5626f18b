/*
 * Handler.Callback that handles nothing: returning false lets the Handler fall through to its own
 * handleMessage.
 */
package com.brivodor.vmworld.event.sync;

import android.os.Handler;
import android.os.Message;

final class NoopHandlerCallback implements Handler.Callback {
    final HomeDataLoader owner;

    NoopHandlerCallback(HomeDataLoader owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        return false;
    }
}
