package com.brivodor.vmworld.event.fragment;

/**
 * Runnable to load list after time out
 */
final class LoadTransportationRunnable implements Runnable{
	// Reference to the fragment
	final SponsorListFragment fragment;

	LoadTransportationRunnable(SponsorListFragment sponsorListFragment) {
		this.fragment = sponsorListFragment;
	}

	/**
	 * Runs on the main thread after the delay and hands the fragment's context to the task.
	 */
	@Override
	public void run() {
		// Create a new load transportation status message
		LoadTransportationTask loadTransportationTask = new LoadTransportationTask(this.fragment, this.fragment.context);
		loadTransportationTask.execute();		
	}
}
