/*
 * Rebuilds NotesByTagFragment's tag pages whenever a notes-update broadcast arrives; it runs on
 * the main thread, so the UI changes it makes are allowed.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotesUpdateReceiver extends BroadcastReceiver {
    final NotesByTagFragment fragment;

    NotesUpdateReceiver(NotesByTagFragment notesByTagFragment) {
        this.fragment = notesByTagFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.fragment.populateTags();
    }
}
