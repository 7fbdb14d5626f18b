package com.brivodor.vmworld.event.fragment;

/**
 * All three page-change callbacks are empty, so page changes have no effect here.
 */
final class PageChangeListener implements android.support.v4.view.bq {

    final AgendaDayFragment pagerFragment;

    PageChangeListener(AgendaDayFragment agendadayfragment) {
        pagerFragment = agendadayfragment;
    }

    @Override
    public final void a(int i, float f, int j) {
    }

    @Override
    public final void a_(int i) {
    }

    @Override
    public final void c(int i) {
    }
}
