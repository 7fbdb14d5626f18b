/*
 * Drives the explore screen: onCreateView inflates the layout, registers receivers for
 * session-action and login/logout broadcasts on the hosting activity, logs an "explore" event and,
 * 20 ms later, starts a load task through ExploreLoadRunnable. The companion listener, receiver
 * and callback classes take this fragment and read or write its package-visible fields, so config,
 * binding, listView, adapter and the paging flags act as shared state. Paging is gated by
 * canLoadMore, which the scroll listener clears and onToggle or the session receiver set again,
 * while onResume and onPause flip isResumed.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.dbmodel.AppConfig;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

import java.util.HashMap;

/**
 * Explore screen. It registers two broadcast receivers in onCreateView and unregisters them in
 * onDestroyView().
 */
public final class ExploreFragment extends android.support.v4.app.ListFragment implements OnToggleListener
{
	Context context;
	AppConfig config;
	public boolean isEnabled;
	/**
	 * ExploreScrollListener requests another page only while the adapter holds fewer rows than
	 * this.
	 */
	int lastTotal;
	/**
	 * -1 means no row selected. The click listener sets it, SessionActionReceiver reselects it,
	 * and onResume() resets it.
	 */
	int selectedPosition = -1;
	/**
	 * Set true in onResume() and false in onPause(). SessionActionReceiver refreshes only while it is false.
	 */
	boolean isResumed = true;
	private View rootView;
	private Handler handler = new Handler();
	/**
	 * Cleared by ExploreScrollListener before it starts a page request, so one gesture cannot
	 * start several; onToggle and SessionActionReceiver set it back to true.
	 */
	boolean canLoadMore = true;
	ListView listView;
	com.brivodor.vmworld.event.sync.EventModel binding;
	com.brivodor.vmworld.event.adapter.SessionTimeAdapter adapter;
	/**
	 * True only while the user drags the list with a finger; written by ExploreScrollListener.
	 */
	boolean isScrolling;
	QueryOrm database;
	private BroadcastReceiver sessionReceiver = new SessionActionReceiver(this);
	AdapterView.OnItemClickListener itemClickListener = new RecommendedSessionClickListener(this);
	private BroadcastReceiver loginReceiver = new LoginLogoutReceiver(this);
	Handler callbackHandler = new Handler(new ExploreMessageHandler(this));

	/**
	 * Requests the top four leaderboard entries from the cloud function.
	 */
	static void loadLeaderBoard(ExploreFragment fragment)
	{
		// The "limit" parameter asks for at most four entries; LeaderBoardCallback parses the
		// reply and fills the header.
		HashMap<String, Object> params = new HashMap<>();
		params.put("limit", 4);
		com.vellator.built.CloudFunctionCaller.callFunction("getLeaderBoard", params, new LeaderBoardCallback(fragment));
	}

	/**
	 * Loads or hides the recommended sessions and attaches the list listeners.
	 */
	static void setUpRecommendedSessions(ExploreFragment fragment)
	{
		// With no config neither branch runs, but the listeners below are still attached; listView
		// must already exist, so this can run only after onCreateView.
		if (fragment.config != null)
		{
			if (fragment.config.explore_show_recommended_sessions)
			{
				new RecommendedSessionsTask(fragment).execute();
			}
			else
			{
				fragment.binding.popularSessionLabel.setVisibility(View.GONE);
				fragment.listView.setAdapter(null);
			}
		}
		fragment.listView.setOnScrollListener(new ExploreScrollListener(fragment));
		fragment.listView.setOnItemClickListener(fragment.itemClickListener);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_explore, container, false);
		listView = (ListView) rootView.findViewById(android.R.id.list);

		context = getActivity();
		IntentFilter sessionFilter = new IntentFilter();
		sessionFilter.addAction("VMworld_session_action");
		// Registered on the activity context, so the unregister in onDestroyView must use the same
		// context.
		context.registerReceiver(sessionReceiver, sessionFilter);

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("LOGIN_AND_LOGOUT");
		context.registerReceiver(loginReceiver, intentFilter);

		AppUtilities.trackEvent(context, "explore", (HashMap) null);

		database = QueryOrm.getInstance(context);

		// Posting defers ExploreLoadTask until after onCreateView has returned the inflated view.
		handler.postDelayed(new ExploreLoadRunnable(this), 20);

		return rootView;
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// Any exception while unregistering is swallowed, for instance when a receiver is no
		// longer registered.
		try
		{
			context.unregisterReceiver(sessionReceiver);
			context.unregisterReceiver(loginReceiver);
		}
		catch(Exception e)
		{
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		if (listView != null && adapter != null)
		{
			// Redraws the rows from the adapter's current data when the fragment returns to the
			// front.
			adapter.notifyDataSetChanged();
		}
		isResumed = true;
		// Clears the row remembered by the click listener, so a later session broadcast does not
		// reselect an old row.
		selectedPosition = -1;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		isResumed = false;
	}

	@Override
	public final void onToggle(boolean status)
	{
		// Lets another component enable or disable paging through OnToggleListener.
		this.canLoadMore = status;
	}
}
