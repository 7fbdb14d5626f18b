/*
 * Starts a new MosconeCenterLoadTask for the venue list fragment with that fragment's context;
 * VenueListFragment posts this runnable after a delay.
 */
package com.brivodor.vmworld.event.fragment;

final class LoadListRunnable implements Runnable {

    final VenueListFragment fragment;

    LoadListRunnable(VenueListFragment venueListFragment) {
        fragment = venueListFragment;
    }

    @Override
    public final void run() {
        MosconeCenterLoadTask task = new MosconeCenterLoadTask(fragment, fragment.context);
        task.execute();
    }
}
