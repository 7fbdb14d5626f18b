/*
 * Sets the notes click listener when run; loadNotes posts it through the fragment's handler.
 */
package com.brivodor.vmworld.event.fragment;

final class ItemClickAttacher implements Runnable {
    final NotesByTitleFragment fragment;

    ItemClickAttacher(NotesByTitleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.listView.setOnItemClickListener(fragment.itemClickListener);
    }
}
