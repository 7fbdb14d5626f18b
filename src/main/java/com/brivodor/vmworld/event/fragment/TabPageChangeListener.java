/*
 * Keeps the agenda header pager on the same page as the pager it listens to, switching without
 * animation when a page is selected. Scroll progress and scroll state changes are ignored.
 */
package com.brivodor.vmworld.event.fragment;

import android.support.v4.view.ViewPager;

final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final AgendaDayFragment pagerFragment;

    TabPageChangeListener(AgendaDayFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        this.pagerFragment.agendaHeaderPager.setCurrentItem(position, false);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
