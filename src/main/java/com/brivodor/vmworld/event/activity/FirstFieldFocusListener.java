/*
 * Focus listener that swaps the background of the login screen's clearUsernameImage between the
 * selected and the normal login field shape as the watched view gains or loses focus.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

final class FirstFieldFocusListener implements View.OnFocusChangeListener {
    final UILoginScreen screen;

    FirstFieldFocusListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        // z is true when the view gains focus.
        if (z) {
            screen.clearUsernameImage.setBackgroundResource(R.drawable.shape_login_selected_textview);
        } else {
            screen.clearUsernameImage.setBackgroundResource(R.drawable.shape_login_textview);
        }
    }
}
