/*
 * Supplies one schedule-day fragment per pager page, and getItem builds a fresh fragment on every
 * call from the title at the same index in dayTitles' insertion order. The page count follows the
 * fragments list. Titles come from dayTitles, except page zero, which is always labelled all days.
 */
package com.brivodor.vmworld.event.adapter;

import android.support.v4.app.Fragment;

import com.brivodor.vmworld.event.fragment.MyScheduleDayFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

public final class DayPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<Fragment> fragments;
	private LinkedHashMap<String, String> dayTitles;
	public DayPagerAdapter(android.support.v4.app.FragmentManager fragmentManager,
							Vector<Fragment> fragments,
							LinkedHashMap<String, String> dayTitles){
		super(fragmentManager);
		this.fragments = fragments;
		this.dayTitles = dayTitles;
		
	}
	
	@Override
	public final Fragment getItem(int position) {
		Fragment f = null;
		// Any exception, including an index past the end of fragments or dayTitles, is swallowed,
		// so getItem returns null for that position.
		try {
			// Looking up the fragment fails for positions without one, leaving the result null
			if(position == 0) {
				fragments.get(position);
				f = MyScheduleDayFragment.newInstance(new ArrayList<String>(dayTitles.values()).get(position));
			} else {
				fragments.get(position);
				f = MyScheduleDayFragment.newInstance(new ArrayList<String>(dayTitles.values()).get(position));
			}
		} catch (Exception e) {
		}
		return f;
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}
	
	/**
	 * -2 is the pager's POSITION_NONE, so after notifyDataSetChanged every page is treated as gone
	 * and rebuilt.
	 */
	@Override
	public final int getItemPosition(Object object) {
        return -2;
    }
	 
	@Override
	public final CharSequence getPageTitle(int position) {
		return  (position == 0) ? "all days" : (CharSequence) new ArrayList<String>(dayTitles.values()).get(position);
	}
}
