package com.brivodor.vmworld.event.activity;

import android.view.View;

/**
 * The close button of the notifications screen leaves it the way back does.
 */
final class NotificationBottomClickListener implements View.OnClickListener {
    final UINotificationScreen screen;

    NotificationBottomClickListener(UINotificationScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.onBackPressed();
    }
}
