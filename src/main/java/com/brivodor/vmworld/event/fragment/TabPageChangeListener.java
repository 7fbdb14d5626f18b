package com.brivodor.vmworld.event.fragment;

import android.support.v4.view.ViewPager;

/**
 * Only a_ does anything: it forwards the position to agendaHeaderPager with false as the second
 * argument. The scroll callbacks are empty.
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final AgendaDayFragment pagerFragment;

    TabPageChangeListener(AgendaDayFragment pagerFragment) {
        this.pagerFragment = pagerFragment;
    }

    @Override
    public final void a_(int position) {
        this.pagerFragment.agendaHeaderPager.a(position, false);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void c(int i) {
    }
}
