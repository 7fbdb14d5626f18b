/*
 * Records the tracks pager's selected page in fragment.currentPage and shows or hides the
 * sub-track row to match it.
 */
package com.brivodor.vmworld.event.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class TracksPageChangeListener implements ViewPager.OnPageChangeListener {
    final SessionDayFragment fragment;

    TracksPageChangeListener(SessionDayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        fragment.currentPage = position;
        switch (position) {

            case 0:

                // Page 0 never hides the row, so a row hidden earlier stays hidden while
                // selectedTrack is blank.
                if (AppConstants.selectedTrack != null && AppConstants.selectedTrack.trim().length() > 0) {
                    fragment.subTracksContainer.setVisibility(View.VISIBLE);
                }

                break;

            case 1:

                // Page 1 always hides the sub-track row.
                fragment.subTracksContainer.setVisibility(View.GONE);
                break;

        }
    }

    /**
     * Scroll callbacks are left empty; only the selected page matters here.
     */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }

}
