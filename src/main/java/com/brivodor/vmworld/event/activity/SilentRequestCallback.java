package com.brivodor.vmworld.event.activity;

import com.vellator.built.ao;
import com.vellator.built.bi;

/**
 * Every callback is empty, so any success or failure of the request goes unreported.
 */
final class SilentRequestCallback extends bi {
    final UILoginScreen screen;

    SilentRequestCallback(UILoginScreen screen) {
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
