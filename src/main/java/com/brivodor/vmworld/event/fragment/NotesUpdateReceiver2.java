package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the fragment's notes on every broadcast it receives, and the intent is not read.
 */
final class NotesUpdateReceiver2 extends BroadcastReceiver {
    final NotesListFragment2 fragment;

    NotesUpdateReceiver2(NotesListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadNotes();
    }
}
