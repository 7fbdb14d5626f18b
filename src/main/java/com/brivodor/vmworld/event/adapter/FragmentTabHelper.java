/*
 * Ties a TabHost to a FragmentManager: selecting a tab detaches the previous tab's fragment and
 * attaches or creates the chosen one in the realtabcontent container. The call order is
 * setupTabHost, then addTab for each tab, then restoreState, which turns on fragment switching.
 * When built with the screen tag MY_ACTIVITY_FRAGMENT inside a MainActivity, each tab change also
 * updates that activity's title and help icon. detach keeps the current tag for saveState and a
 * later restoreState. All fragment changes go through switchToTab.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;

import com.brivodor.vmworld.event.activity.MainActivity;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;
import com.brivodor.vmworld.event.pex.R;

import java.util.ArrayList;

public final class FragmentTabHelper implements TabHost.OnTabChangeListener
{
	/**
	 * Tabs in the order they were added, searched by tag in switchToTab and emptied by detach.
	 */
	private final ArrayList<FragmentTabInfo>	tabs	= new ArrayList<FragmentTabInfo>();

	private final Context						context;
	private final android.support.v4.app.FragmentManager		fragmentManager;
	private final int							containerId;
	private TabHost								tabHost;
	/**
	 * Tab whose fragment is shown; switchToTab does nothing when the chosen tab is this same
	 * object.
	 */
	private FragmentTabInfo						currentTab;
	/**
	 * Set by restoreState and cleared by detach. While false, tab changes create or swap no
	 * fragments.
	 */
	private boolean								attached;
	/**
	 * Used to preserve information across configuration changes
	 */
	private String								detachedTabTag;
	/**
	 * Null with the two-argument constructor, which turns off the title and help-icon update in
	 * onTabChanged.
	 */
	private String								screenTag =	null;

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param fragmentManager
	 */
	public FragmentTabHelper(final Context context, final android.support.v4.app.FragmentManager fragmentManager)
	{
		this.context = context;
		this.fragmentManager = fragmentManager;
		containerId = R.id.realtabcontent;
	}
	/**
	 * Constructor
	 * 
	 * @param context
	 * @param fragmentManager
	 * @param screenTag screen hosting the tabs
	 */
	public FragmentTabHelper(final Context context, final android.support.v4.app.FragmentManager fragmentManager,final String screenTag)
	{
		this.context = context;
		this.fragmentManager = fragmentManager;
		this.screenTag = screenTag;
		containerId = R.id.realtabcontent;
	}

	public final TabHost setupTabHost(final View v)
	{
		// One TabHost per helper until detach; a second setup throws.
		if(tabHost != null)
		{
			throw new IllegalStateException("TabHost already set");
		}
		tabHost = (TabHost)v.findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.setOnTabChangedListener(this);
		return tabHost;
	}

	/**
	 * Adds a tab showing the given fragment class
	 * @param tabSpec
	 * @param fragmentClass
	 */
	public final void addTab(final TabHost.TabSpec tabSpec, final Class<?> fragmentClass)
	{
		// Content is an empty View, because the fragment that switchToTab adds to the container is
		// what the user sees.
		tabSpec.setContent(new EmptyTabContentFactory(null, context));
		final String tag = tabSpec.getTag();

		// The fragment starts as null and is filled by restoreState or switchToTab.
		final FragmentTabInfo info = new FragmentTabInfo(tag, fragmentClass);
		
		tabs.add(info);
		tabHost.addTab(tabSpec);
	}

	/**
	 * Find fragment by tag
	 * @param tag of fragment
	 * @return fragment
	 */
	public final Fragment findFragmentByTag(final String tag)
	{
		return fragmentManager.findFragmentByTag(tag);
	}

	/**
	 * Used to restore from a saved state
	 * 
	 * @param savedInstanceState
	 */
	public final void restoreState(final Bundle savedInstanceState)
	{
		// Without saved state, the tag left by an earlier detach is used, or null the first time.
		if(savedInstanceState != null)
		{
			detachedTabTag = savedInstanceState.getString("tab");
		}
		tabHost.setCurrentTabByTag(detachedTabTag);
		// Uses the tag the TabHost actually selected, which may differ from the saved one.
		final String currentTabTag = tabHost.getCurrentTabTag();

		android.support.v4.app.FragmentTransaction ft = null;
		FragmentTabInfo info;
		for(int i = 0; i < tabs.size(); i++)
		{
			info = tabs.get(i);
			// Finds a fragment kept by the FragmentManager, for example after rotation, so no
			// duplicate is added.
			info.fragment = fragmentManager.findFragmentByTag(info.tag);
			// All attached fragments but the current tab's are detached in one lazily created
			// transaction. The current one becomes currentTab, so switchToTab leaves it in place.
			if(info.fragment != null && !info.fragment.isDetached())
			{
				if(info.tag.equals(currentTabTag))
				{
					currentTab = info;
				}
				else
				{
					if(ft == null)
					{
						ft = fragmentManager.beginTransaction();
					}
					ft.detach(info.fragment);
				}
			}
		}

		attached = true;
		// When nothing changes and ft is null, switchToTab returns null and nothing is committed.
		final android.support.v4.app.FragmentTransaction newTransaction = switchToTab(currentTabTag, ft);
		if(newTransaction != null)
		{
			newTransaction.commit();
			// Runs the commit at once, so the fragments exist when restoreState returns.
			fragmentManager.executePendingTransactions();
		}
	}

	/**
	 * Used to deattach
	 */
	public final void detach()
	{
		// The saved tag lets saveState and a later restoreState bring back the same tab after the
		// TabHost is dropped.
		detachedTabTag = tabHost.getCurrentTabTag();
		tabHost = null;
		tabs.clear();
		attached = false;
	}

	/**
	 * To save instance state
	 * @param outState
	 */
	public final void saveState(final Bundle outState)
	{
		// Writes the tag saved by detach when no TabHost is set.
		outState.putString("tab", tabHost != null ? tabHost.getCurrentTabTag() : detachedTabTag);
	}

	@Override
	public final void onTabChanged(final String tabId)
	{
		// Runs even before restoreState, but only when screenTag is MY_ACTIVITY_FRAGMENT in any
		// case and the context is a MainActivity.
		if(screenTag!=null && screenTag.equalsIgnoreCase("MY_ACTIVITY_FRAGMENT"))
		{
			if(context instanceof MainActivity)
			{	
				// The tab id is compared with the achievements string ignoring case, so that tab's
				// tag must match the resource text.
				if(tabId.equalsIgnoreCase(context.getResources().getString(R.string.achievemtnts_text)))
				{
					String gameTitle=context.getResources().getString(R.string.my_achievemtnts_text).toUpperCase();
					((MainActivity)context).titleView.setText(gameTitle);
					((MainActivity)context).helpIconView.setVisibility(View.GONE);
				}
				else
				{
					// Every other tab shows the game name from QueryOrm in upper case, with the
					// help icon visible.
					String gameTitle=QueryOrm.getInstance(context).getGameName().toUpperCase();
					((MainActivity)context).titleView.setText(gameTitle);
					((MainActivity)context).helpIconView.setVisibility(View.VISIBLE);
				}
			}
		}

		// The commit is queued rather than executed at once.
		if(attached)
		{
			final android.support.v4.app.FragmentTransaction newTransaction = switchToTab(tabId, null);
			if(newTransaction != null)
			{
				newTransaction.commit();		
			}
		}
	}

	/**
	 * Switch tabs
	 * @param tabId of tab
	 * @param ft transaction to reuse, or null
	 * @return the transaction holding the changes, possibly null
	 */
	private android.support.v4.app.FragmentTransaction	switchToTab(final String tabId, android.support.v4.app.FragmentTransaction ft)
	{
		FragmentTabInfo newTab = null;
		// If tags repeat, the last match is used.
		for(int i = 0; i < tabs.size(); i++)
		{
			final FragmentTabInfo tab = tabs.get(i);
			if(tab.tag.equals(tabId))
			{
				newTab = tab;
			}
		}

		// A tag that matches no tab throws, including a null tag or a call made with an empty tab
		// list.
		if(newTab == null)
		{
			throw new IllegalStateException("No tab known for tag " + tabId);
		}

		if(currentTab != newTab)
		{
			if(ft == null)
			{
				ft = fragmentManager.beginTransaction();
			}

			// Detaching keeps the fragment's state in the FragmentManager, so a later attach
			// reuses the same instance.
			if(currentTab != null && currentTab.fragment != null)
			{
				ft.detach(currentTab.fragment);
			}
			if(newTab != null)
			{
				if(newTab.fragment == null)
				{
					// args is always null here, so the fragment is created without arguments.
					newTab.fragment = Fragment.instantiate(context, newTab.clazz.getName(), newTab.args);

					// The tab tag becomes the fragment tag, which restoreState uses to find the
					// fragment again.
					ft.add(containerId, newTab.fragment, newTab.tag);
				}
				else
				{
					ft.attach(newTab.fragment);
				}
			}

			currentTab = newTab;
		}

		return ft;
	}
}
