/*
 * Restarts MyActivityTabFragment's cloud activity refresh whenever the UPDATE_MY_ACTIVITY
 * broadcast it is registered for arrives.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MyActivityUpdateReceiver extends BroadcastReceiver
{

	MyActivityUpdateReceiver(MyActivityTabFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		fragment.loadMyActivities();
	}

	final MyActivityTabFragment fragment;
}
