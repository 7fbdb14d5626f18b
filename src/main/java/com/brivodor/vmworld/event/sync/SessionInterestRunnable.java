/*
 * Runnable posted by InterestSyncTask to the widget provider's handler; run flags one session, by
 * abbreviation, as of interest through queryOrm.
 */
package com.brivodor.vmworld.event.sync;

final class SessionInterestRunnable implements Runnable {
	final InterestSyncTask	task;
	final String			sessionAbbr;

	@Override
	public final void run() {
		task.parent.queryOrm.updateMyInterestSession(sessionAbbr, 1);
	}

	SessionInterestRunnable(InterestSyncTask task, String abbr) {
		this.task		= task;
		this.sessionAbbr	= abbr;
	}
}
