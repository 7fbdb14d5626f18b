/*
 * Supplies the day pages of a view pager and their tab titles. The page count comes from the
 * fragment list. Each page is a new SessionDayFragment built from the value at the same index of
 * the ordered day map, so the two collections have to line up by index.
 */
package com.brivodor.vmworld.event.adapter;

import android.support.v4.app.Fragment;

import com.brivodor.vmworld.event.fragment.SessionDayFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;

public final class AgendaDaysPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	private List<android.support.v4.app.Fragment> fragments;
	private LinkedHashMap<String, String> titles;

	public AgendaDaysPagerAdapter(android.support.v4.app.FragmentManager fm, Vector<android.support.v4.app.Fragment> fragments, LinkedHashMap<String, String> daysDates) {
		super(fm);
		this.fragments = fragments;
		this.titles = daysDates;
	}

	public final android.support.v4.app.Fragment getItem(int position) {
		Fragment sessionDayFragment = null;
		// Any exception while building a page, such as an index past the end of either collection,
		// is printed, and null is returned.
		try {
			if (position == 0) {
				this.fragments.get(position);

				sessionDayFragment = SessionDayFragment.newInstance((String) new ArrayList(this.titles.values()).get(position));
			} else {
				this.fragments.get(position);

				sessionDayFragment = SessionDayFragment.newInstance((String) new ArrayList(this.titles.values()).get(position));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sessionDayFragment;
	}

	public final int getCount() {
		return this.fragments.size();
	}

	public final CharSequence getPageTitle(int position) {
		if (position == 0) {
			// The first tab is titled "all days" whatever the map holds at index 0.
			return "all days";
		} else {
			return (CharSequence) new ArrayList<>(this.titles.values()).get(position);
		}
	}

	public final int getItemPosition(Object object) {
		// -2 is PagerAdapter.POSITION_NONE, so each notifyDataSetChanged makes the pager drop and
		// rebuild its pages.
		return -2;
	}
}
