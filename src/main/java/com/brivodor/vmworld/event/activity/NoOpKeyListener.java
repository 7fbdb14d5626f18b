/*
 * Key listener for the login screen that handles no keys. Returning false passes every key event
 * on to the view's default handling.
 */
package com.brivodor.vmworld.event.activity;

import android.view.KeyEvent;
import android.view.View;

final class NoOpKeyListener implements View.OnKeyListener {
    final UILoginScreen screen;

    NoOpKeyListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return false;
    }
}
