/*
 * Runnable that hides the settings screen's loading overlay, which lets the bottom image close the
 * screen again.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class HideProgressRunnable implements Runnable {

    final UISettingScreen screen;

    HideProgressRunnable(UISettingScreen instance) {
        screen = instance;
    }

    @Override
    public final void run() {
        screen.loadingContainer.setVisibility(View.GONE);
    }
}
