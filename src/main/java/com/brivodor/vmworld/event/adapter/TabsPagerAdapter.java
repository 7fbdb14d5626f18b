/*
 * Keeps a TabHost and a ViewPager on the same index. Choosing a tab moves the pager, and swiping
 * the pager selects the tab. The constructor sets itself as the pager's adapter and as the
 * listener for both views. addTab adds the tab and its page together, so tab index and page index
 * always match. Pages are fragments that FragmentPagerAdapter creates through getItem when it has
 * none for a position.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import java.util.ArrayList;

public final class TabsPagerAdapter extends android.support.v4.app.FragmentPagerAdapter implements android.support.v4.view.ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener
{
	private final Context		context;
	private final TabHost		tabHost;
	private final ViewPager		viewPager;
	private final ArrayList<PagerTabInfo>	tabInfos	= new ArrayList<PagerTabInfo>();

	public TabsPagerAdapter(final android.support.v4.app.FragmentActivity activity, final TabHost tabHost, final ViewPager viewPager)
	{
		super(activity.getSupportFragmentManager());
		context = activity;
		this.tabHost = tabHost;
		this.viewPager = viewPager;
		// These set calls replace any listener already set on the TabHost or ViewPager.
		this.tabHost.setOnTabChangedListener(this);
		this.viewPager.setAdapter(this);
		this.viewPager.setOnPageChangeListener(this);
	}

	/**
	 * Adds a tab and a matching page for the given fragment class
	 * @param tabSpec
	 * @param clazz
	 */
	public final void addTab(final TabHost.TabSpec tabSpec, final Class<?> clazz)
	{
		// Tab content is an empty View, because the page itself is shown by the ViewPager.
		tabSpec.setContent(new EmptyTabContentFactory(this,context));
		final String tag = tabSpec.getTag();

		final PagerTabInfo info = new PagerTabInfo(this,tag, clazz);
		tabInfos.add(info);
		tabHost.addTab(tabSpec);
		// Tells the ViewPager that the page count grew.
		notifyDataSetChanged();
	}
	/*
	 * ViewPager Adapter Methods
	 */
	@Override
	public final int getCount()
	{
		return tabInfos.size();
	}

	@Override
	public final Fragment getItem(final int position)
	{
		final PagerTabInfo info = tabInfos.get(position);
		// FragmentPagerAdapter calls this only when no fragment exists for the position, and each
		// call builds a new instance with no arguments.
		return Fragment.instantiate(context, info.clazz.getName(), info.args);
	}
	/*
	 * TabHost.OnTabChangeListener Methods
	 */
	@Override
	public final void onTabChanged(final String tabId)
	{
		// Uses the tab index as the page index, which holds because addTab adds to both lists in
		// the same order.
		final int position = tabHost.getCurrentTab();
		viewPager.setCurrentItem(position);
	}

	/*
	 * OnPageChangeListener Methods
	 */
	@Override
	public final void onPageScrolled(final int arg0, final float arg1, final int arg2)
	{
	}

	@Override
	public final void onPageSelected(final int position)
	{
		
	
		// Block focus changes while the selected tab follows the page
		final TabWidget widget = tabHost.getTabWidget();
		// Descendant focus is blocked while the tab is set, so a swipe does not move focus onto
		// the tab widget; the old setting is restored afterward. The onTabChanged call that
		// follows asks for the page already shown.
		final int oldFocusability = widget.getDescendantFocusability();
		widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		tabHost.setCurrentTab(position);
		widget.setDescendantFocusability(oldFocusability);
	}

	@Override
	public final void onPageScrollStateChanged(final int arg0)
	{
	}

}
