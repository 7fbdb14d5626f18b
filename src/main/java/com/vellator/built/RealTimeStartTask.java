/*
 * Runnable posted by RealTimeService.onCreate that calls BuiltClient.connect with false, true and
 * the shared BuiltClient.socketCallback.
 */
package com.vellator.built;

final class RealTimeStartTask implements Runnable {

	final RealTimeService service;
	RealTimeStartTask(RealTimeService service) {
        super();
        this.service = service;
    }

	@Override
	public void run() {
		BuiltClient.connect(false, true, BuiltClient.socketCallback);		
	}

	
}
