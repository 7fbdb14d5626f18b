/*
 * Gives each TabHost tab a blank View with zero minimum size, because the visible content comes
 * from fragments or pager pages. It keeps the given pager adapter, which may be null.
 */
package com.brivodor.vmworld.event.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

final class EmptyTabContentFactory implements TabHost.TabContentFactory
{
	private Context context;
	final TabsPagerAdapter pagerAdapter;

	public EmptyTabContentFactory(TabsPagerAdapter tabsPagerAdapter, Context context)
	{
		this.pagerAdapter = tabsPagerAdapter;
		this.context = context;
	}
	@Override
	public final View createTabContent(final String tag)
	{
		final View view = new View(context);
		view.setMinimumWidth(0);
		view.setMinimumHeight(0);
		return view;
	}
}
