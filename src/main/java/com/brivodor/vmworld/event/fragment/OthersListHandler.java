/*
 * Handles the what-1 message from OthersLoadTask, whose obj is the OthersModel list, and wires in
 * an OthersItemClickListener that reaches the fragment through this handler.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.OthersListAdapter;

import java.util.List;

/**
 * Binds OthersModel records through OthersListAdapter and installs the item click listener.
 */
final class OthersListHandler implements Handler.Callback {
	final OthersListFragment fragment;
	OthersListHandler(OthersListFragment othersListFragment) {
		fragment = othersListFragment;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what == 1) {
			try {
				if (fragment.getActivity() != null) {
					fragment.list.setAdapter(new OthersListAdapter
							(fragment.getActivity(), (List) msg.obj));
				}
				fragment.list.setOnItemClickListener(
						new OthersItemClickListener(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Returning true marks the message as consumed, so the Handler's own handleMessage is not
		// called.
		return true;
	}
}
