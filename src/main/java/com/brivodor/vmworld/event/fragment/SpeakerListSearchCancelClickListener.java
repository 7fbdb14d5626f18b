/*
 * Attached to the clear-container button. It hides the keyboard and the search bar and records the
 * bar as hidden in AppConstants.searchBarShown. It then runs the same reset as
 * SearchResetClickListener: it clears the text, swaps the buttons, empties the list, re-enables
 * paging and reloads page 0 with SpeakerSearchTask.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SpeakerListSearchCancelClickListener implements android.view.View.OnClickListener {

    final SpeakerListFragment fragment;

    SpeakerListSearchCancelClickListener(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    private void hideSearchBar(){
        // Needs the fragment to be attached, so that getActivity is non-null.
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(fragment.searchEditText.getWindowToken(), 0);
        fragment.searchContainer.animate().y(-0f);
        fragment.searchContainer.setVisibility(View.GONE);
        AppConstants.searchBarShown = false;
    }

    @Override
    public final void onClick(View view) {
        hideSearchBar();
        fragment.searchEditText.setText(null);
        AppConstants.speakerSearchText = "";
        fragment.searchEditText.clearFocus();
        fragment.searchButton.setVisibility(View.VISIBLE);
        fragment.cancelButton.setVisibility(View.GONE);
        // Requires speakers to have been set by an earlier load.
        fragment.speakers.clear();
        fragment.canLoadMore = true;
        SpeakerSearchTask task = new SpeakerSearchTask(fragment, fragment.getActivity());
        task.execute();

    }
}
