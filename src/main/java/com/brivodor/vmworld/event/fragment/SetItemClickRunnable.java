/*
 * When run, attaches NotesListFragment's itemClickListener to its listView, reading both fields at
 * that moment.
 */
package com.brivodor.vmworld.event.fragment;

final class SetItemClickRunnable implements Runnable {

    final NotesListFragment host;

    SetItemClickRunnable(NotesListFragment notesListFragment) {
        this.host = notesListFragment;
    }

    @Override
    public final void run() {
        this.host.listView.setOnItemClickListener(this.host.itemClickListener);
    }
}
