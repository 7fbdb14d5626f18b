/*
 * Lists the user's interest sessions. onAttach stores the activity as context. onCreateView starts
 * InterestSessionLoadTask and registers InterestSessionReceiver for the refresh_my_session action.
 * Each finished load goes through handler to InterestSessionHandler, which fills listView or shows
 * emptyText, and the resumed flag decides whether a refresh broadcast starts a new load.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.SessionTimeAdapter;
import com.brivodor.vmworld.event.callback.OnToggleListener;
import com.brivodor.vmworld.event.pex.R;

public final class MyInterestSessionFragment extends android.support.v4.app.ListFragment
	implements OnToggleListener
{

	public MyInterestSessionFragment()
	{
		itemClickListener = new MyInterestSessionItemClickListener(this);
		receiver = new InterestSessionReceiver(this);
		// Messages reach InterestSessionHandler on the looper of the thread that constructs the
		// fragment.
		handler = new Handler(new InterestSessionHandler(this));
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View v = inflater.inflate(R.layout.view_list, container, false);
		// A ListFragment with a custom layout needs a ListView with the id android.R.id.list,
		// which this layout supplies.
		listView = (ListView) v.findViewById(android.R.id.list);
		emptyText = (TextView) v.findViewById(R.id.survey_NoData_TextView);
		// Relies on context having been set by onAttach(Activity) before this runs.
		emptyText.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNova-Regular.otf"));
		InterestSessionLoadTask loadList = new InterestSessionLoadTask(this, context);
		loadList.execute();
		IntentFilter filter = new IntentFilter("com.brivodor.vmworld.event.refresh_my_session");
		// Paired with the unregister in onDestroyView(), which skips it when context or receiver is null.
		context.registerReceiver(receiver, filter);
		return v;
	}

	@Override
	public final void onResume()
	{
		super.onResume();
		// InterestSessionReceiver reloads only while this is true, and onPause() sets it back to true.
		resumed = false;
	}

	@Override
	public final void onPause()
	{
		super.onPause();
		resumed = true;
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		if (context != null && receiver != null)
			context.unregisterReceiver(receiver);
	}

	/**
	 * onToggle is required by OnToggleListener and does nothing here.
	 */
	@Override
	public final void onToggle(boolean flag)
	{
	}

	@Override
	public final void onAttach(Activity activity)
	{
		super.onAttach(activity);
		context = activity;
	}

	/**
	 * InterestSessionHandler attaches this listener again after each load.
	 */
	AdapterView.OnItemClickListener itemClickListener;
	ListView listView;
	/**
	 * adapter is replaced by InterestSessionHandler on every load.
	 */
	SessionTimeAdapter adapter;
	boolean resumed;
	TextView emptyText;
	private BroadcastReceiver receiver;
	Handler handler;
	/**
	 * context is the Activity stored in onAttach and is read by the load task, the handler and the
	 * click listener.
	 */
	Context context;
}
