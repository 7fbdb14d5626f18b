package com.brivodor.vmworld.event.activity;

import com.vellator.built.ao;
import com.vellator.built.bi;

/**
 * Every callback is empty, so the request's outcome is ignored here.
 */
final class LoginNoOpCallback extends bi {
    final UILoginScreen screen;

    LoginNoOpCallback(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onError(ao requestFailure) {
    }

    @Override
    public final void onAlways() {
    }
}
