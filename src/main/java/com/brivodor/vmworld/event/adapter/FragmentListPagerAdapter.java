package com.brivodor.vmworld.event.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class FragmentListPagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {


    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<Fragment>();
    }

    @Override
    public final Fragment getItem(final int position) {
        // position must be within 0..size-1, or this throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    /**
     * Always reports -2 so every page is treated as changed.
     */
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    /**
     * Adds a fragment to the pager
     */
    public final void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public final void clearFragments() {
        for (int i = 0; i < fragments.size(); i++) {
            fragments.clear();
        }
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final void destroyItem(ViewGroup container, int postion, Object object) {

        // The state adapter takes the fragment out of the pager. The fragment stays in the list, so
        // a page dropped by notifyDataSetChanged is built again from it (the count must not change).
        super.destroyItem(container, postion, object);


    }


}
