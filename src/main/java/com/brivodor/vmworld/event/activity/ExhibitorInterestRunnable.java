/*
 * Deferred task that marks one exhibitor id as of interest (flag 1) through the activity's
 * queryOrm when it is run.
 */
package com.brivodor.vmworld.event.activity;

final class ExhibitorInterestRunnable implements Runnable {
	final InterestSyncTask owner;
	final String exhibitorId;
	ExhibitorInterestRunnable(InterestSyncTask owner2, String exhibitorId2) {
		owner = owner2;
		exhibitorId = exhibitorId2;
	}
	
	@Override
	public final void run() {
		owner.activity.queryOrm.updateMyInterestExhibitor(exhibitorId, 1);
	}
}
