/*
 * Closes the activity's sliding menu with an animation if it is open, and does nothing otherwise.
 */
package com.brivodor.vmworld.event.activity;

final class SyncCheckRunnable implements Runnable {

	final MainActivity activity;
	
	SyncCheckRunnable(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if(this.activity.slidingMenu.isMenuShowing()){
			this.activity.slidingMenu.showContent(true);
		}
	}

}
