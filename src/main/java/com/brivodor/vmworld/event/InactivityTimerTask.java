/*
 * TimerTask that marks the shared MainApplication as idle by setting idleExpired when a Timer runs
 * it.
 */
package com.brivodor.vmworld.event;

import java.util.TimerTask;

public final class InactivityTimerTask extends TimerTask {

	final MainApplication app;

	public InactivityTimerTask(MainApplication app) {
		this.app = app;
	}

	@Override
	public final void run() {

		app.idleExpired 		 	 = true;
	}
}
