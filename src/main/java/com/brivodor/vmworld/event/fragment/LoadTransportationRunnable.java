package com.brivodor.vmworld.event.fragment;

/**
 * Runnable to load list after time out
 */
final class LoadTransportationRunnable implements Runnable{
	// Reference to the fragment
	final TransportationListFragment fragment;

	LoadTransportationRunnable(TransportationListFragment transportationListFragment) {
		this.fragment = transportationListFragment;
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
