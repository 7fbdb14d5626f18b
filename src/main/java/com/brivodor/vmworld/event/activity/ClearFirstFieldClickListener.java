/*
 * Click handler that empties the login screen's userNameField and then hides the clicked view
 * itself, leaving nothing to clear.
 */
package com.brivodor.vmworld.event.activity;

import android.view.View;

final class ClearFirstFieldClickListener implements View.OnClickListener {
    final UILoginScreen screen;

    ClearFirstFieldClickListener(UILoginScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        screen.userNameField.setText("");
        v.setVisibility(View.GONE);
    }
}
