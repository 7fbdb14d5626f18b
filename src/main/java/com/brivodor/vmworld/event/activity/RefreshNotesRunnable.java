package com.brivodor.vmworld.event.activity;

/**
 * Opens the media picker when run, so it can be posted instead of called directly.
 */
final class RefreshNotesRunnable implements Runnable {
    final UINotesDetailScreen screen;

    RefreshNotesRunnable(UINotesDetailScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void run() {
        screen.mediaPicker.openPicker();
    }
}
