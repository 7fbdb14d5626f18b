/*
 * Hosts three tabs, Food, Coffee and Nightlife, each backed by a list fragment and managed through
 * a ColoredTabHelper created in onCreate. onAttach stores the context, onCreateView inflates the
 * layout and lets the helper set up the TabHost, and onActivityCreated builds the custom
 * indicators and registers the tabs. The selected tab survives recreation through the helper's
 * saveState and restoreState and the tag read from the "tab2" key. onDestroyView detaches the
 * helper.
 */
package com.brivodor.vmworld.event.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.brivodor.vmworld.event.adapter.ColoredTabHelper;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppUtilities;

public class FoodDrinkTabsFragment extends Fragment {
	/**
	 * Set in onAttach; onActivityCreated relies on it to inflate indicators and to read resources
	 * and fonts.
	 */
	private Context context;
	private TabHost tabHost;
	public ColoredTabHelper adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built with the child fragment manager, so the tab fragments belong to this fragment
		// rather than to the activity.
		adapter = new ColoredTabHelper(getActivity(), getChildFragmentManager());
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_food_n_drink, container, false);
        // tabHost is assigned only here, and the tab building in onActivityCreated() depends on it.
        tabHost = adapter.setupTabHost(view);
        return view;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
        // Any exception during tab setup is logged and swallowed, which can leave the host with
        // only the tabs added before the failure.
        try {
		// Passing 0 to setShowDividers hides the dividers between tab indicators on the platform
		// versions this check admits.
		if (Build.VERSION.SDK_INT > 11) {
		    TabWidget tabWidgetTop = tabHost.getTabWidget();
		    tabWidgetTop.setShowDividers(0);
		}
		AppUtilities.trackEvent(getActivity(), "food_drink", null);
		// Each indicator inflates its own layout (left, center, right) with no parent, then gets
		// its title and the semibold font loaded from assets.
		View viewLeft = LayoutInflater.from(context).inflate(R.layout.view_left_tab, null);
		TextView tabTitleLeft = (TextView) viewLeft.findViewById(R.id.tabTitle);
		tabTitleLeft.setText(context.getResources().getString(R.string.food_text));
		Typeface typefaceL = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf");
		tabTitleLeft.setTypeface(typefaceL);
		// The localized tab title is also the tab tag, so a tag restored below must match the
		// title in the current locale.
		TabSpec tabSpec1 = tabHost.newTabSpec(context.getResources().getString(R.string.food_text))
		        .setIndicator(viewLeft);
		adapter.addTab(tabSpec1, FoodDrinkListFragment.class);
		View viewMiddle = LayoutInflater.from(context).inflate(R.layout.view_center_tab, null);
		TextView tabTitleMiddle = (TextView) viewMiddle.findViewById(R.id.tabTitle);
		tabTitleMiddle.setText(context.getResources().getString(R.string.coffee_text));
		Typeface typefaceMi = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf");
		tabTitleMiddle.setTypeface(typefaceMi);
		TabSpec tabSpec2 = tabHost.newTabSpec(context.getResources().getString(R.string.coffee_text))
		        .setIndicator(viewMiddle);
		adapter.addTab(tabSpec2, CoffeeListFragment.class);
		View viewRight = LayoutInflater.from(context).inflate(R.layout.view_right_tab, null);
		TextView tabTitleRight = (TextView) viewRight.findViewById(R.id.tabTitle);
		tabTitleRight.setText(context.getResources().getString(R.string.nightlife_text));
		Typeface typefaceR = Typeface.createFromAsset(context.getAssets(), "fonts/ProximaNovaSoft-Semibold.otf");
		tabTitleRight.setTypeface(typefaceR);
		TabSpec tabSpec3 = tabHost.newTabSpec(context.getResources().getString(R.string.nightlife_text))
		        .setIndicator(viewRight);
		adapter.addTab(tabSpec3, NightlifeListFragment.class);
		// This runs only on recreation; a fresh start keeps whichever tab the host shows first.
		if (savedInstanceState != null) {
		    tabHost.setCurrentTabByTag(savedInstanceState.getString("tab2")); // set
		// the
		// tab
		// as per
		// the
		// saved
		// state
		}

	} catch (Exception e) {
		Log.e("FoodDrinkTabsFragment", "Tab setup failed", e);
		
	}
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        try {
        // restoreState receives savedInstanceState, which is null on a first creation; any failure
        // here is logged instead of thrown.
        adapter.restoreState(savedInstanceState);        
        }catch (Exception e) {
			Log.e("FoodDrinkTabsFragment", "Tab state restore failed", e);
			
		}
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();        
        if (null != adapter) {
            adapter.detach();
        }
    }
	
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
		if (null != adapter) {
	        adapter.saveState(outState);
		}
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
		this.context = activity;
	}

}
