/*
 * Binds the Nightlife records that NightlifeLoadTask sends with what 1 to the fragment's list
 * through a FoodAndDrinkAdapter, then installs the fragment's click listener.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.FoodAndDrinkAdapter;

import java.util.List;

final class NightlifeHandler implements Handler.Callback {
	final NightlifeListFragment fragment;
	NightlifeHandler(
			NightlifeListFragment nightlifeListFragment) {
		fragment = nightlifeListFragment;
	}

	@SuppressWarnings({ "unchecked" })
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			// Skipped once the fragment has no activity, because the adapter is built with the
			// activity.
			if (fragment.getActivity() != null) {
				FoodAndDrinkAdapter adapter = new FoodAndDrinkAdapter(fragment.getActivity(), (List) msg.obj);
				fragment.list.setAdapter(adapter);
				fragment.list.setOnItemClickListener(fragment.itemClickListener);
			}
		}
		return false;
	}
}
