/*
 * Posted 190 ms after the news view is built, this reads the activity at run time and starts
 * NewsLoadTask with it.
 */
package com.brivodor.vmworld.event.fragment;

final class NewsLoadRunnable implements Runnable {
	final NewsListFragment fragment;
	NewsLoadRunnable(NewsListFragment newsListFragment) {
		fragment = newsListFragment;
	}
	@Override
	public final void run() {
		// Run News load task
		new NewsLoadTask(fragment, fragment.getActivity()).execute();
	}
}
