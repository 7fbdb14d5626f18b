/*
 * On a login or logout broadcast, reloads recommended sessions or hides them according to config;
 * nothing happens while config is null.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 *
 * Receives login and logout events.
 *
 */
final class LoginLogoutReceiver extends BroadcastReceiver
{
	final ExploreFragment	fragment;

	LoginLogoutReceiver(ExploreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceive(Context context, Intent intent)
	{
		if (fragment.config != null)
		{
			if (fragment.config.explore_show_recommended_sessions)
			{
				// Same branch as ExploreFragment.setUpRecommendedSessions, without reattaching the
				// list listeners.
				new RecommendedSessionsTask(fragment).execute();
			}
			else
			{
				fragment.binding.popularSessionLabel.setVisibility(View.GONE);
				fragment.listView.setAdapter(null);
			}
		}
	}
}
