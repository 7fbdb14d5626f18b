/*
 * Callback for a login screen request whose outcome is ignored. All three handlers are empty and
 * the stored screen is never read, so nothing changes on screen.
 */
package com.brivodor.vmworld.event.activity;

import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

final class SilentRequestCallback extends SimpleCallback {
    final UILoginScreen screen;

    SilentRequestCallback(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(RequestFailure requestFailure) {
    }

    @Override
    public final void onAlways() {
    }
}
