/*
 * Attached by SpeakerListFragment to its cancel button. A click clears both the field and the
 * static AppConstants.speakerSearchText, swaps the search and cancel buttons back, empties the
 * list, re-enables paging and reloads page 0 through SpeakerSearchTask.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;

import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Clears the filter and reloads the full list. Unlike SpeakerListSearchCancelClickListener, it leaves the
 * search bar open.
 */
final class SearchResetClickListener implements android.view.View.OnClickListener {

    final SpeakerListFragment fragment;

    SearchResetClickListener(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onClick(View view) {
        fragment.searchEditText.setText(null);
        AppConstants.speakerSearchText = "";
        AppConstants.speakerSearchText = "";
        fragment.searchEditText.clearFocus();
        fragment.searchButton.setVisibility(View.VISIBLE);
        fragment.cancelButton.setVisibility(View.GONE);
        // SpeakerSearchTask later replaces fragment.speakers with an unfiltered page 0, and
        // canLoadMore lets SpeakerScrollListener page again.
        fragment.speakers.clear();
        fragment.canLoadMore = true;
        SpeakerSearchTask task = new SpeakerSearchTask(fragment, fragment.getActivity());
        task.execute();
    }
}
