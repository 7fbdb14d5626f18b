/*
 * Builds the News and Social tabs of NewsSocialTabsFragment once, 300 ms after onCreateView starts
 * the timer, and onTick does nothing. onFinish fills the fragment's context, tabHost, pager and
 * tabAdapter fields in place, so those stay null until it runs. Each tab gets an inflated title
 * view with a font loaded from assets and is registered with TabsPagerAdapter against its fragment
 * class.
 */
package com.brivodor.vmworld.event.fragment;

import android.graphics.Typeface;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.TabsPagerAdapter;
import com.brivodor.vmworld.event.pex.R;

final class TabSetupTimer extends CountDownTimer {
	final NewsSocialTabsFragment tabsFragment;
	public TabSetupTimer(NewsSocialTabsFragment newsSocialTabsFragment) {
		// The timer runs 300 ms in total with a tick every 150 ms, and only the finish does any
		// work.
		super(300, 150);
		tabsFragment = newsSocialTabsFragment;
	}

	@Override
	public final void onFinish() {
		tabsFragment.context = tabsFragment.getActivity();
		tabsFragment.tabHost = (TabHost) tabsFragment.rootView.findViewById(android.R.id.tabhost);
		// setup() must be called before tabs are added to a TabHost found by id.
		tabsFragment.tabHost.setup();
		tabsFragment.pager = (ViewPager) tabsFragment.rootView.findViewById(R.id.pager);
		
		// Keeps up to three pages on each side of the current one alive, so both tabs stay built
		// when switching.
		tabsFragment.pager.setOffscreenPageLimit(3);
		// Creating instance of TabsPagerAdapter
		tabsFragment.tabAdapter = new TabsPagerAdapter(tabsFragment.getActivity(), tabsFragment.tabHost, tabsFragment.pager);
		// setShowDividers needs API 11, and this test admits only 12 and above.
		if (Build.VERSION.SDK_INT > 11) {
			// Setting dividers
			tabsFragment.tabHost.getTabWidget()
			.setShowDividers(TabWidget.SHOW_DIVIDER_MIDDLE);
			tabsFragment.tabHost.getTabWidget().setDividerDrawable(
					tabsFragment.context.getResources()
							.getDrawable(R.drawable.vertical_line));
		}

		View view = null;
		TextView title;
		// Defining custom view for tab title.
		view = LayoutInflater.from(tabsFragment.context).inflate(
				R.layout.view_tab_news_n_social, null);
		title = (TextView) view.findViewById(R.id.tabTitle);
		title.setText(tabsFragment.context.getResources().getString(R.string.news_camel_case));
		title.setTypeface(Typeface.createFromAsset(tabsFragment.context.getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));
		// Adding news tab
		tabsFragment.tabAdapter.addTab(
				tabsFragment.tabHost.newTabSpec(tabsFragment.context.getResources().getString(R.string.news_camel_case))
						.setIndicator(view), NewsListFragment.class);
		// Adding social tab
		view = LayoutInflater.from(tabsFragment.context).inflate(
				R.layout.view_tab_news_n_social, null);
		title = (TextView) view.findViewById(R.id.tabTitle);
		title.setText(tabsFragment.context.getResources().getString(R.string.social_camel_case));
		title.setTypeface(Typeface.createFromAsset(tabsFragment.context.getAssets(),
				"fonts/ProximaNovaSoft-Semibold.otf"));
		tabsFragment.tabAdapter.addTab(
				tabsFragment.tabHost.newTabSpec(tabsFragment.context.getResources().getString(R.string.social_camel_case))
						.setIndicator(view), SocialTabsFragment.class);
	}

	@Override
	public final void onTick(long millisUntilFinished) {

	}

}
