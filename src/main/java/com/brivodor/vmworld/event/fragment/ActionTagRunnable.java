/*
 * Runs a pending drawer action named by a tag string, then clears the click-function name stored
 * in AppPreferences. The tag is read from owner.owner.pendingLink and compared without regard to
 * case. Three tags open a screen: the QR scanner, the photo screen or a new note. The activity tag
 * shows the gamification alert only when gaming is off. The survey, notes and schedule tags only
 * clear the stored name.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;

import com.brivodor.vmworld.event.utilities.AppPreferences;

final class ActionTagRunnable implements Runnable {
    final UserStateReceiver owner;
    final Context context;

    ActionTagRunnable(UserStateReceiver leftDrawerFragment, Context context2) {
        this.owner = leftDrawerFragment;
        this.context = context2;
    }

    @Override
    public final void run() {
        try {
            // When the object reached as owner.owner is not resumed, no action runs, but the
            // stored name is still cleared, so the pending action is dropped.
            if (this.owner.owner.isResumed) {
                // A null pendingLink throws here and the catch swallows it, leaving the stored
                // name set. A tag that matches no branch also leaves it set.
                if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_SURVEY")) {
                    AppPreferences.setClickFunctionName(this.context, null);
                } else if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_NOTES")) {
                    AppPreferences.setClickFunctionName(this.context, null);
                } else if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_SCAN_QR")) {
                    this.owner.owner.openQrScanner();
                    // Each matched branch clears the name after its action. If the action throws,
                    // the clear is skipped, because the exception is caught outside.
                    AppPreferences.setClickFunctionName(this.context, null);
                } else if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_NOTES_CAMERA")) {
                    LeftDrawerFragment.openTakePhoto(owner.owner);
                    AppPreferences.setClickFunctionName(this.context, null);
                } else if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_SCHEDULE_AND_INTEREST")) {
                    AppPreferences.setClickFunctionName(this.context, null);
                } else if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_MYACTIVITY")) {
                    if (!AppPreferences.isGamingEnabled(this.context)) {
                        LeftDrawerFragment.showGamificationAlert(owner.owner, "MY_ACTIVITY_FRAGMENT");
                    }
                    AppPreferences.setClickFunctionName(this.context, null);
                } else if (this.owner.owner.pendingLink.equalsIgnoreCase("TAG_NOTES_DETAIL")) {
                    LeftDrawerFragment.openNewNote(owner.owner);
                    AppPreferences.setClickFunctionName(this.context, null);
                }
            } else {
                AppPreferences.setClickFunctionName(this.context, null);
            }
        } catch (Exception ignored) {

        }

    }
}
