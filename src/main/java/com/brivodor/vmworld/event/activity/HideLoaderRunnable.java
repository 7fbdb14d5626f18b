/*
 * Runnable that hides the login screen's loading layout, reached through the callback's owning
 * click listener, so it can be posted to a handler.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class HideLoaderRunnable implements Runnable {
    final LoginCallback callback;

    HideLoaderRunnable(LoginCallback params) {
        callback = params;
    }

    @Override
    public final void run() {
        callback.owner.screen.loadingLayout.setVisibility(View.GONE);
    }
}
