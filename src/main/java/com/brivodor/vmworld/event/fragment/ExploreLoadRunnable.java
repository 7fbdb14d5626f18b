/*
 * Runnable posted by ExploreFragment.onCreateView that starts a new ExploreLoadTask for the
 * fragment when it runs.
 */
package com.brivodor.vmworld.event.fragment;

final class ExploreLoadRunnable implements Runnable
{
	final ExploreFragment	fragment;

	ExploreLoadRunnable(ExploreFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		new ExploreLoadTask(fragment).execute();
	}
}
