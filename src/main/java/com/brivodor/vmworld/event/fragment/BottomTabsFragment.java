package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.brivodor.vmworld.event.adapter.FragmentTabHelper;
import com.brivodor.vmworld.event.pex.R;

/**
 * <p>
 * Parent fragment to handle tabs switch between the transportation page and
 * the food and drink page.
 * </p>
 * 
 * <p>
 * Accepts title and fragment to be built for the tab.
 * </p>
 * 
 */
public final class BottomTabsFragment extends Fragment {
	private View rootView; // Builds view for {@link BottomTabsFragment}.
	public TabHost tabHost; // Adds tab on the {@link #tabHost}.
	public FragmentTabHelper tabAdapter; // Adapter to add and manage fragments.
	private Context context; // Reference of application context.
	private Handler handler = new Handler();

	/**
	 * Calls the super class method, and initializes tab adapter
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// onCreateView calls setupTabHost on tabAdapter, so tabAdapter must already exist by then.
		tabAdapter = new FragmentTabHelper(getActivity(), getChildFragmentManager());
	}

	/**
	 * Sets and manage the object of {@link #tabHost} and
	 * {@link #tabAdapter}.
	 */
	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		try {
			// Dividers are shown only on API levels above 11. The drawable is cleared once both
			// tabs are added.
			if (Build.VERSION.SDK_INT > 11) {
				tabHost.getTabWidget().setShowDividers(
						TabWidget.SHOW_DIVIDER_MIDDLE);
			}

			/*
			 * Following lines are used to set background resource to the icons
			 * on the View.
			 */
			View view = null;
				// Defining custom tab view using XML for customizing
			view = LayoutInflater.from(context).inflate(
					R.layout.view_bottom_tab, null);
			// Each tab inflates its own view_bottom_tab with a different icon selector.
			// Transportation comes first and is backed by TransportationListFragment.
			view.findViewById(R.id.tabimage).setBackgroundResource(
					R.drawable.selector_tab_transportation);

			tabAdapter.addTab(
					tabHost.newTabSpec(context.getResources().getString(R.string.transportation_text))
							.setIndicator(view), TransportationListFragment.class);

			// Defining custom tab view using XML for customizing
				view = LayoutInflater.from(context).inflate(
						R.layout.view_bottom_tab, null);
				view.findViewById(R.id.tabimage).setBackgroundResource(
						R.drawable.selector_tab_foodndrink);

				// Food and drink is the second tab, backed by FoodDrinkTabsFragment.
				tabAdapter.addTab(
						tabHost.newTabSpec(context.getResources().getString(R.string.food_n_drink_text))
								.setIndicator(view), FoodDrinkTabsFragment.class);

				tabHost.getTabWidget().setDividerDrawable(null);
		} catch (Exception e) {
		}
	}

	/** Inflates view for {@link BottomTabsFragment}. */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_sanfrancisco, 
				container, false); 
		// context comes from D here. The tab setup uses it for inflating views and reading
		// strings.
		context = getActivity();
		// tabHost is obtained through the helper rather than findViewById. The tab setup adds its
		// tabs to it.
		tabHost = tabAdapter.setupTabHost(rootView);
		return rootView;
	}

	/** Posts restoring of the tab state. */
	@Override
	public final void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Restoring is posted so it runs later on this thread, not inside this call.
		handler.post(new TabsRestoreRunnable(this, savedInstanceState));
	}

	/**
	 * Detaches the tab helper.
	 */
	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		if (tabAdapter != null) {
			// Skipped when tabAdapter was never created.
			tabAdapter.detach();
		}
	}

	/**
	 * Saves the tab state into the bundle.
	 */
	@Override
	public final void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		if (tabAdapter != null) {
			// The helper writes its tab state into the bundle. TabsRestoreRunnable later hands a
			// bundle back to restoreState.
			tabAdapter.saveState(savedInstanceState);
		}
	}
}
