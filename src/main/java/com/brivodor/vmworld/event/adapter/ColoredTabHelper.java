/*
 * Keeps a TabHost and a FragmentManager in step: choosing a tab detaches the previous tab's
 * fragment and attaches or creates the chosen one in the realtabcontent container, and every tab
 * title is recolored. Calls must come in the order setupTabHost, then addTab for each tab, then
 * restoreState. Until restoreState sets the attached flag, onTabChanged only recolors titles.
 * detach drops the TabHost and the tab list but keeps the current tag, so saveState can still
 * write it and a later restoreState can reselect that tab. Fragments change only in switchToTab,
 * inside a transaction that restoreState passes in or in a new one.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.ArrayList;

public final class ColoredTabHelper implements TabHost.OnTabChangeListener
{
	/**
	 * Tabs in the order they were added; switchToTab looks them up by tag, and detach empties the
	 * list.
	 */
	private final ArrayList<ColoredTabInfo>	tabs	= new ArrayList<ColoredTabInfo>();

	private final Context						context;
	private final android.support.v4.app.FragmentManager	fragmentManager;
	private final int							containerId;
	private TabHost								tabHost;
	/**
	 * Tab whose fragment is shown. switchToTab compares it by identity, so choosing the tab
	 * already shown leaves fragments as they are.
	 */
	private ColoredTabInfo 
								currentTab;
	/**
	 * False until restoreState runs and again after detach. While it is false, tab changes recolor
	 * titles but create or swap no fragments.
	 */
	private boolean								attached;
	/**
	 * Used to preserve information across configuration changes
	 */
	private String								detachedTabTag;
	

	/**
	 * Constructor
	 * 
	 * @param context
	 * @param fragmentManager
	 */
	public ColoredTabHelper(final Context context, final android.support.v4.app.FragmentManager fragmentManager)
	{
		this.context = context;
		this.fragmentManager = fragmentManager;
		containerId = R.id.realtabcontent;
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
	 * Setting tab host
	 * @param view
	 * @return tabhost
	 */
	public final TabHost setupTabHost(final View view)
	{
		// A helper holds one TabHost until detach clears it, so a second setup throws.
		if(tabHost != null)
		{
			throw new IllegalStateException("TabHost already set");
		}
		tabHost = (TabHost)view.findViewById(android.R.id.tabhost);
		// setup must run before addTab, since this TabHost is found by id rather than supplied by
		// a tab activity.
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
		// Each tab gets an empty View as content, because what is really shown is the fragment
		// that switchToTab places in the container. No pager adapter is passed.
		tabSpec.setContent(new EmptyTabContentFactory(null, context));
		final String tag = tabSpec.getTag();

		// The fragment stays null until restoreState finds one in the FragmentManager or
		// switchToTab creates it.
		final ColoredTabInfo info = new ColoredTabInfo(tag, fragmentClass);
		
		tabs.add(info);
		tabHost.addTab(tabSpec);
	}

	/**
	 * Used to restore from a saved state
	 * 
	 * @param savedInstanceState
	 */
	public final void restoreState(final Bundle savedInstanceState)
	{
		// With no saved state, detachedTabTag keeps the value from an earlier detach, or null on
		// first use.
		if(savedInstanceState != null)
		{
			detachedTabTag = savedInstanceState.getString("tab");
		}
		tabHost.setCurrentTabByTag(detachedTabTag);
		// The tag is read back so the rest of the method works with the tab the TabHost really has
		// selected.
		final String currentTabTag = tabHost.getCurrentTabTag();

		android.support.v4.app.FragmentTransaction ft = null;
		ColoredTabInfo info;
		for(int i = 0; i < tabs.size(); i++)
		{
			info = tabs.get(i);
			// Fragments the FragmentManager kept across a configuration change are found again by
			// tag and reused instead of being created twice.
			info.fragment = fragmentManager.findFragmentByTag(info.tag);
			// Every attached fragment except the current tab's is detached in one transaction,
			// which is made only if needed. Example: A and B are attached and B is current, so A
			// is detached, currentTab becomes B, and switchToTab adds nothing.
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
		// switchToTab returns null only when ft was null and the current tab is unchanged, so
		// commit runs only when there is work.
		final android.support.v4.app.FragmentTransaction newTransaction = switchToTab(currentTabTag, ft);
		if(newTransaction != null)
		{
			newTransaction.commit();
			// Runs the commit at once, so the fragments are in place before restoreState returns.
			fragmentManager.executePendingTransactions();
		}
	}

	/**
	 * Used to deattach
	 */
	public final void detach()
	{
		// Keeping the current tag lets saveState and a later restoreState reselect the same tab
		// after the TabHost is dropped.
		detachedTabTag = tabHost.getCurrentTabTag();
		tabHost = null;
		tabs.clear();
		attached = false;
	}

	/**
	 *  To save instance state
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
		// All titles get the unselected color first, then the current one is recolored. On tablets
		// it gets the same color, so no title stands out. Each tab indicator must contain a
		// TextView with id tabTitle.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) 
		{ 
			  TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(R.id.tabTitle);
			  tv.setTextColor(context.getResources().getColor(R.color.text_description));//unselected tab color 
		} 
		TextView tv =(TextView) tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).findViewById(R.id.tabTitle);//for Selected Tab 
		if(AppConstants.isTablet)
		{
			tv.setTextColor(context.getResources().getColor(R.color.text_description));//unselected tab color 
		}
		else
		{
			tv.setTextColor(context.getResources().getColor(R.color.theme_bottom_color));//selected tab color
		}
		
		if(attached)
		{
			// The commit is not executed at once here, so the fragment swap runs later on the main
			// thread.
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
	private android.support.v4.app.FragmentTransaction  switchToTab(final String tabId, android.support.v4.app.FragmentTransaction  ft)
	{
		// If tags repeat, the last matching tab wins.
		ColoredTabInfo newTab = null;
		for(int i = 0; i < tabs.size(); i++)
		{
			final ColoredTabInfo tab = tabs.get(i);
			if(tab.tag.equals(tabId))
			{
				newTab = tab;
			}
		}

		// An unknown tag throws, and so does a null tag or a call made before any tab was added.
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

			// Detaching instead of removing keeps the fragment and its state in the
			// FragmentManager, so a later attach brings it back without a new instance.
			if(currentTab != null && currentTab.fragment != null)
			{
				ft.detach(currentTab.fragment);
			}
			if(newTab != null)
			{
				if(newTab.fragment == null)
				{
					// args is always null for these tabs, so the new fragment gets no arguments.
					newTab.fragment = Fragment.instantiate(context, newTab.clazz.getName(), newTab.args);

					// Adding the fragment under the tab's tag is what lets restoreState find it
					// again with findFragmentByTag.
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
