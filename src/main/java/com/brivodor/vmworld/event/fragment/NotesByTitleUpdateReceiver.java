/*
 * Reloads the fragment's notes on every broadcast it receives; the fragment registers it only for
 * the UPDATE_NOTES action, so the intent is never read.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class NotesByTitleUpdateReceiver extends BroadcastReceiver {
    final NotesByTitleFragment fragment;

    NotesByTitleUpdateReceiver(NotesByTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadNotes();
    }
}
