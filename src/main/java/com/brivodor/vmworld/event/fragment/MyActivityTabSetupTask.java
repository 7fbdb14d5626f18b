/*
 * Adds two bottom tabs to MyActivityTabFragment once its tab host exists: an activity tab showing
 * MyActivityFragment and an achievements tab showing MyAchievementsFragment. Each tab uses an
 * inflated icon view as its indicator and its string resource label as its tag.
 */
package com.brivodor.vmworld.event.fragment;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.brivodor.vmworld.event.activity.MyActivityFragment;
import com.brivodor.vmworld.event.pex.R;

final class MyActivityTabSetupTask implements Runnable
{
	MyActivityTabSetupTask(MyActivityTabFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void run()
	{
		View tabView;
		// Any exception silently stops the remaining steps, so a failure on the second tab leaves
		// only the first one added.
		try
		{
			// Divider settings apply only above API level 11. At level 11 and below, the divider
			// drawable is cleared after the tabs are added.
			if (Build.VERSION.SDK_INT > 11)
			{
				fragment.tabHost.getTabWidget().setShowDividers(2);
				fragment.tabHost.getTabWidget().setDividerDrawable(fragment.context.getResources().getDrawable(R.drawable.vertical_line));
			}
			tabView = LayoutInflater.from(fragment.context).inflate(R.layout.view_bottom_tab, null);
			ImageView imageView = (ImageView)tabView.findViewById(R.id.tabimage);
			imageView.setBackgroundResource(R.drawable.selector_tab_activity);
			fragment.tabAdapter.addTab(fragment.tabHost.newTabSpec(fragment.context.getResources().getString(R.string.activity_text)).setIndicator(tabView), MyActivityFragment.class);
			tabView = LayoutInflater.from(fragment.context).inflate(R.layout.view_bottom_tab, null);
			imageView = (ImageView)tabView.findViewById(R.id.tabimage);
			imageView.setBackgroundResource(R.drawable.selector_tab_acheviments);
			fragment.tabAdapter.addTab(fragment.tabHost.newTabSpec(fragment.context.getResources().getString(R.string.achievemtnts_text)).setIndicator(tabView), MyAchievementsFragment.class);
			if (Build.VERSION.SDK_INT <= 11)
			{
				fragment.tabHost.getTabWidget().setDividerDrawable(null);
			}
		}
		catch (Exception e) { }
	}

	final MyActivityTabFragment fragment;
}
