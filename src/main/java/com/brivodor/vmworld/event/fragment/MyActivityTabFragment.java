/*
 * Hosts the activity and achievements tabs and keeps the user's activity data fresh. onCreate
 * builds the tab helper. onCreateView sets up the tab host, posts MyActivityTabSetupTask after 300
 * ms to add the tabs, registers MyActivityUpdateReceiver and starts a cloud refresh.
 * onViewStateRestored posts a restore with a 400 ms delay on the same handler, so the restore runs
 * after the tab setup. The refresh runs through MyActivityUpdateCallback, UserSyncCallback and
 * MyActivityFetchCallback, which read context and parser from this fragment.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.brivodor.vmworld.event.adapter.FragmentTabHelper;
import com.brivodor.vmworld.event.dbmodel.ModelParser;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppPreferences;

import java.util.HashMap;

public final class MyActivityTabFragment extends Fragment
{

	public MyActivityTabFragment()
	{
		// The handler binds to the looper of the thread that constructs the fragment, and both
		// delayed runnables are posted to it.
		handler = new Handler();
		receiver = new MyActivityUpdateReceiver(this);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		tabAdapter = new FragmentTabHelper(getActivity(), getChildFragmentManager(), "MY_ACTIVITY_FRAGMENT");
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = inflater.inflate(R.layout.fragment_my_activities_tab, null, false);
		tabHost = tabAdapter.setupTabHost(rootView);
		// context must be set before loadMyActivities below, which reads the logged-in user from
		// preferences through it.
		context = getActivity();
		parser = new ModelParser(context);
		// Tabs are added only after this delay, so tabHost exists but is still empty when
		// onCreateView returns.
		handler.postDelayed(new MyActivityTabSetupTask(this), 300L);
		IntentFilter intent = new IntentFilter();
		intent.addAction("UPDATE_MY_ACTIVITY");
		// Registered on every view creation; onDestroyView() unregisters it when both context and
		// receiver are set.
		context.registerReceiver(receiver, intent);
		loadMyActivities();
		return rootView;
	}

	final void loadMyActivities()
	{
		// Sends the client identifier and user UID to the updateMyActivity cloud function.
		// MyActivityUpdateCallback handles both success and error.
		java.util.HashMap params = new HashMap();
		params.put("clientID", AppPreferences.getLoggedInUserExternalApiIdentifier(context));
		params.put("user_uid", AppPreferences.getLoggedInUserUID(context));
		com.vellator.built.CloudFunctionCaller.callFunction("updateMyActivity", params, new MyActivityUpdateCallback(this));
	}

	@Override
	public final void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);
		handler.postDelayed(new MyActivityRestoreRunnable(this, savedInstanceState), 400L);
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		if (tabAdapter != null)
			tabAdapter.detach();
		if (context != null && receiver != null)
			context.unregisterReceiver(receiver);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (tabAdapter != null)
			tabAdapter.saveState(outState);
	}

	Context context;
	public View rootView;
	TabHost tabHost;
	FragmentTabHelper tabAdapter;
	private Handler handler;
	private BroadcastReceiver receiver;
	/**
	 * parser is created with each view and read by UserSyncCallback when it stores the synced
	 * user.
	 */
	ModelParser parser;
}
