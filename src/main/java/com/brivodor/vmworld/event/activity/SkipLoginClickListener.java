/*
 * Click handler for the skip-login text. It sets the static UILoginScreen.backPressed flag and
 * closes the login screen, and clicks from any other view id are ignored.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

import com.brivodor.vmworld.event.pex.R;

final class SkipLoginClickListener implements View.OnClickListener {
    final UILoginScreen screen;

    SkipLoginClickListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.skipLoginTextView:
                UILoginScreen.backPressed = true;
                screen.finish();
                break;
            default:
                break;
        }
    }
}
