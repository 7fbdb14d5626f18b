/*
 * Receives the venue list from MosconeCenterLoadTask and installs it in VenueListFragment's list
 * view.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

import com.brivodor.vmworld.event.adapter.MosconeCenterAdapter;

import java.util.List;

final class MosconeListHandler implements Handler.Callback
{
	MosconeListHandler(VenueListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean handleMessage(Message msg)
	{
		if (msg.what == 1)
		{
			// The adapter is built only while the fragment is attached. When it is detached, the
			// list keeps its old adapter, yet the click listener below is still set.
			if (fragment.getActivity() != null)
			{
				fragment.venueAdapter = new MosconeCenterAdapter(fragment.getActivity(), (List)msg.obj);
				fragment.listView.setAdapter(fragment.venueAdapter);
			}
			fragment.listView.setOnItemClickListener(fragment.itemClickListener);
		}
		return false;
	}

	final VenueListFragment fragment;
}
