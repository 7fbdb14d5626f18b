/*
 * Restores the tab helper's saved state into MyActivityTabFragment after a delay, ignoring any
 * exception the restore throws.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;

final class MyActivityRestoreRunnable implements Runnable
{
	MyActivityRestoreRunnable(MyActivityTabFragment fragment, Bundle savedInstanceState)
	{
		this.fragment = fragment;
		savedState = savedInstanceState;
	}

	@Override
	public final void run()
	{
		try
		{
			fragment.tabAdapter.restoreState(savedState);
		}
		catch (Exception e) { }
	}

	final MyActivityTabFragment fragment;
	final Bundle savedState;
}
