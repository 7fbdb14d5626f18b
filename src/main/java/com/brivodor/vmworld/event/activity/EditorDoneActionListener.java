/*
 * Keyboard action listener for the login screen that turns the Done action into a login button
 * click.
 */
package com.brivodor.vmworld.event.activity;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditorDoneActionListener implements TextView.OnEditorActionListener {
    final UILoginScreen screen;

    EditorDoneActionListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final boolean onEditorAction(TextView v, int i, KeyEvent event) {
        // 6 is EditorInfo.IME_ACTION_DONE. Any other action returns false, so the default handling
        // still runs.
        if (i != 6) {
            return false;
        }
        screen.loginButton.performClick();
        return true;
    }
}
