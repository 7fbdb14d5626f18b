/*
 * Clears the search: it empties the box and the shared search text, hides the cancel button and
 * shows the parent's loading overlay. It then posts ClearSearchBroadcastRunnable so day fragments
 * reload with the empty search text.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SearchCancelClickListener implements View.OnClickListener {
    final MyScheduleTabsFragment fragment;

    SearchCancelClickListener(MyScheduleTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.searchEdit.setText(null);
        AppConstants.myScheduleSearchText = "";
        this.fragment.searchEdit.clearFocus();
        this.fragment.searchCancelButton.setVisibility(View.GONE);
        ((MyScheduleFragment) this.fragment.getParentFragment()).loadingContainer.setVisibility(View.VISIBLE);
        this.fragment.handler.postDelayed(new ClearSearchBroadcastRunnable(this), 0);
    }
}
