/*
 * Reacts to session-action broadcasts received while the explore screen is paused, either
 * reloading recommended sessions, re-enabling paging and scrolling back to the last tapped row, or
 * hiding the list when config turns it off. A null config or binding throws inside the try and the
 * broadcast is dropped.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class SessionActionReceiver extends BroadcastReceiver
{
	final ExploreFragment	fragment;

	SessionActionReceiver(ExploreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		try
		{
			// Acts only while isResumed is false; onResume() sets it back to true.
			if (!fragment.isResumed)
			{
				if (fragment.config.explore_show_recommended_sessions)
				{
					new RecommendedSessionsTask(fragment).execute();
					fragment.canLoadMore = true;
					if (fragment.selectedPosition != -1)
					{
						fragment.listView.setSelection(fragment.selectedPosition);
					}
				}
				else
				{
					fragment.binding.popularSessionLabel.setVisibility(View.GONE);
					fragment.listView.setAdapter(null);
				}
			}
		}
		catch(Exception e)
		{
		}
	}
}
