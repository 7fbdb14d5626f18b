/*
 * Runnable that, when run, attaches the activity's shared click listener to the left menu text
 * view, so the binding can be posted to run later.
 */
package com.brivodor.vmworld.event.activity;

final class AttachMenuClickListenerTask implements Runnable {
    final MainActivity activity;

    AttachMenuClickListenerTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.leftMenuTextView.setOnClickListener(activity.clickListener);
    }
}
