/*
 * Page-change listener for an AgendaDayFragment pager whose three callbacks are all empty, so
 * attaching it does not change paging; the fragment reference is not read.
 */
package com.brivodor.vmworld.event.fragment;

final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener {

    final AgendaDayFragment pagerFragment;

    PageChangeListener(AgendaDayFragment agendadayfragment) {
        pagerFragment = agendadayfragment;
    }

    @Override
    public final void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
