/*
 * Posted 190 ms after the others view is built, this starts OthersLoadTask with the activity
 * current at run time.
 */
package com.brivodor.vmworld.event.fragment;

final class OthersLoadRunnable implements Runnable {
	final OthersListFragment fragment;
	OthersLoadRunnable(OthersListFragment othersListFragment) {
		fragment = othersListFragment;
	}

	@Override
	public final void run() {
		// Run OthersLoadTask
		new OthersLoadTask(fragment, fragment.getActivity()).execute();
	}

}
