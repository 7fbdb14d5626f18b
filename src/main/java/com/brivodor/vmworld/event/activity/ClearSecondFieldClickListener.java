/*
 * Click handler that empties the login screen's passwordField and then hides the clicked view
 * itself, leaving nothing to clear.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class ClearSecondFieldClickListener implements View.OnClickListener {
    final UILoginScreen screen;

    ClearSecondFieldClickListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        screen.passwordField.setText("");
        v.setVisibility(View.GONE);
    }
}
