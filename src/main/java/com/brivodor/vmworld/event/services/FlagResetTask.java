package com.brivodor.vmworld.event.services;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class FlagResetTask implements Runnable {
	final LoadDelta loadDelta;

	FlagResetTask(final LoadDelta loadDelta) {
		this.loadDelta = loadDelta;
	}

	@Override
	public void run() {

		// Running this task clears the static AppConstants.isDeltaSyncRunning and does nothing else.
		AppConstants.isDeltaSyncRunning = false;
	}
}
