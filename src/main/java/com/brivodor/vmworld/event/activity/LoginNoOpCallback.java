/*
 * Callback for a login screen request whose result is ignored. Every handler is empty and the
 * stored screen is never read, so success and failure look the same.
 */
package com.brivodor.vmworld.event.activity;

import com.vellator.built.RequestFailure;
import com.vellator.built.SimpleCallback;

final class LoginNoOpCallback extends SimpleCallback {
    final UILoginScreen screen;

    LoginNoOpCallback(UILoginScreen screen) {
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
