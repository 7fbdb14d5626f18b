/*
 * Closes the MainActivity it was built with whenever it receives a broadcast; the intent's
 * contents are not examined.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
	
	final MainActivity activity;
	
	FinishReceiver(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		this.activity.finish();		
	}
}
