/*
 * Restores BottomTabsFragment's saved tab state. It is posted from onViewStateRestored, so it runs
 * after the tabs were added in onActivityCreated.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Bundle;

final class TabsRestoreRunnable implements Runnable {
	final BottomTabsFragment fragment;
	final Bundle savedState;
	TabsRestoreRunnable(BottomTabsFragment bottomTabsFragment,
			Bundle savedInstanceState) {
		fragment = bottomTabsFragment;
		savedState = savedInstanceState;
	}

	@Override
	public final void run() {
		try {
			// Any exception is swallowed, which leaves the tabs as built.
			fragment.tabAdapter.restoreState(savedState);
		} catch (Exception e) {

		}

	}
}
