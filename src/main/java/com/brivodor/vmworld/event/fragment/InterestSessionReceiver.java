package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class InterestSessionReceiver extends BroadcastReceiver
{

	InterestSessionReceiver(MyInterestSessionFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		// Broadcasts that arrive while not resumed are dropped, and no reload follows when onPause()
		// runs.
		if (fragment.resumed)
		{
			InterestSessionLoadTask loadList = new InterestSessionLoadTask(fragment, context);
			loadList.execute();
		}
	}

	final MyInterestSessionFragment fragment;
}
