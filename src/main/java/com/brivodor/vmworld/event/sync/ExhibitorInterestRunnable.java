/*
 * Runnable posted by InterestSyncTask to the widget provider's handler; run flags one exhibitor as
 * of interest, value 1, through queryOrm.
 */
package com.brivodor.vmworld.event.sync;

final class ExhibitorInterestRunnable implements Runnable {
	final String			exhibitorID;
	final InterestSyncTask	task;

	@Override
	public final void run() {
		task.parent.queryOrm.updateMyInterestExhibitor(exhibitorID, 1);
	}

	ExhibitorInterestRunnable(InterestSyncTask task, String id) {
		this.task		= task;
		this.exhibitorID	= id;
	}
}
