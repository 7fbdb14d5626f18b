/*
 * Turns the leaderboard cloud-function reply into LeaderboardUser objects and shows them in the
 * explore header. The reply's string form is parsed as a JSON array; when it holds at least one
 * entry, the header's container is emptied, a LeaderboardRunnable is posted to the binding's
 * handler and the wrapper layout is made visible. Any parse or view error is swallowed, and
 * onError and onAlways do nothing, so a failed call leaves the header as it was.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivodor.vmworld.event.model.LeaderboardUser;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.sync.EventModel;
import com.brivodor.vmworld.event.sync.LeaderboardRunnable;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 *
 * Callback that shows the leaderboard entries returned by the cloud function.
 *
 */
final class LeaderBoardCallback extends com.vellator.built.CloudCallListener
{
	final ExploreFragment	fragment;

	LeaderBoardCallback(ExploreFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onSuccess(Object object)
	{
		try
		{
			JSONArray array = new JSONArray(object.toString());

			ArrayList<LeaderboardUser> users = new ArrayList<>();

			if (array.length() > 0)
			{
				int length = array.length();

				for (int count = 0; count < length; count++)
				{
					users.add(new LeaderboardUser(array.optJSONObject(count)));
				}
			}
			if (users.size() > 0)
			{
				EventModel exploreView = fragment.binding;
				RelativeLayout mainLayout = (RelativeLayout) exploreView.headerView.findViewById(R.id.leaderBoardMainConianier);
				// The container is stored on the binding, and its old rows are removed so a
				// repeated reply does not stack entries.
				exploreView.container = (LinearLayout) exploreView.headerView.findViewById(R.id.leaderBoardConianier);
				if (exploreView.container.getChildCount() > 0)
				{
					exploreView.container.removeAllViews();
				}
				if (users.size() > 0)
				{
					exploreView.handler.post(new LeaderboardRunnable(exploreView, users));
					mainLayout.setVisibility(View.VISIBLE);
				}
				else
				{
					mainLayout.setVisibility(View.GONE);
				}
			}
		}
		catch(Exception ignored)
		{
		}
	}

	@Override
	public final void onError(com.vellator.built.RequestFailure error)
	{
	}

	@Override
	public final void onAlways()
	{
	}
}
