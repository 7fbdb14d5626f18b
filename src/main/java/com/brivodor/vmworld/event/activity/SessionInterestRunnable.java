/*
 * Deferred task that marks one session, keyed by its abbreviation, as of interest (flag 1) through
 * the activity's queryOrm when a handler runs it.
 */
package com.brivodor.vmworld.event.activity;

final class SessionInterestRunnable implements Runnable {
	final InterestSyncTask owner;
	final String sessionAbbreviation;
	
	SessionInterestRunnable(InterestSyncTask owner2, String sessionAbbreviation2) {
		owner = owner2;
		sessionAbbreviation = sessionAbbreviation2;
	}
	
	@Override
	public final void run() {
		owner.activity.queryOrm.updateMyInterestSession(sessionAbbreviation, 1);
	}
}
