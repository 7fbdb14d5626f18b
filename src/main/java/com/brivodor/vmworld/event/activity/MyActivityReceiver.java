/*
 * Receiver registered by MyActivityFragment; each broadcast it receives re-reads the user row and
 * updates the fragment's point counts, whatever the intent holds.
 */
package com.brivodor.vmworld.event.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MyActivityReceiver extends BroadcastReceiver {
	final MyActivityFragment fragment;
	MyActivityReceiver(MyActivityFragment fragment2) {
		fragment = fragment2;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		fragment.refreshCounts();
	}
}
