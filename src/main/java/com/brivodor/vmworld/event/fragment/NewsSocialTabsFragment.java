package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;

import com.brivodor.vmworld.event.adapter.TabsPagerAdapter;
import com.brivodor.vmworld.event.pex.R;

/**
 * News and Social top tabs switcher parent fragment.
 */
public final class NewsSocialTabsFragment extends Fragment {
	// Builds fragment view.
	View rootView;
	/**
	 * Tab setup is deferred to this timer instead of being done inline.
	 */
	private TabSetupTimer tabTimer;
	ViewPager pager; // Pager for paging fragments.
	Context context; // Reference of application context.
	TabsPagerAdapter tabAdapter; // Adapter for adding and managing fragments.
	TabHost tabHost;

	/**
	 * Inflates {@link NewsSocialTabsFragment} view.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.news_n_social_tabs, container,
				false);
		tabTimer = new TabSetupTimer(this);
		// pager, tabHost, tabAdapter and context stay null until the timer finishes, about 300 ms
		// later. Code reaching them earlier sees null.
		tabTimer.start();
		return rootView;
	}

}
