/*
 * Handles the keyboard's search action. It hides the keyboard, stores the query in
 * AppConstants.speakerSearchText and re-enables paging. For blank input it shows a toast.
 * Otherwise it runs searchSpeakersWithPagination for offset 0 on the calling thread, replaces
 * fragment.speakers and pushes the results into the existing adapter, or shows a not-found toast.
 * It returns true when it handles the search action and false for any other action.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.dbmodel.SpeakerModel;
import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

import java.util.List;

final class SpeakerListSearchEditorActionListener implements android.widget.TextView.OnEditorActionListener {

    final SpeakerListFragment fragment;

    SpeakerListSearchEditorActionListener(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean flag = false;
        if (i == EditorInfo.IME_ACTION_SEARCH) {

            InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(fragment.getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);

            // Stored before validation, so blank input such as "   " is saved as it stands.
            AppConstants.speakerSearchText = fragment.searchEditText.getText().toString();
            fragment.canLoadMore = true;

            // Trimming makes whitespace-only input count as blank.
            if (AppConstants.speakerSearchText.toString().trim().length() <= 0) {
                Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.search_cannot_be_blank), Toast.LENGTH_SHORT).show();
                flag = true;
            } else {
                // Cleared before the query, so if the query returns null, the emptied list stays
                // in place.
                fragment.speakers.clear();
                List<SpeakerModel> speaker = fragment.queryOrm.searchSpeakersWithPagination(AppConstants.speakerSearchText, 0L);
                if (speaker != null) {
                    fragment.speakers = speaker;
                }

                if (fragment.speakers == null) {
                    Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.speaker_not_found), Toast.LENGTH_SHORT).show();
                } else {
                    // With no results, an empty list is pushed to the adapter so the old rows
                    // disappear, and the not-found toast is shown.
                    if (fragment.speakers == null || fragment.speakers.size() <= 0) {
                        fragment.speakers.clear();
                        // Requires the adapter to be bound already, that is,
                        // SpeakerMessageCallback has handled the first load.
                        fragment.adapter.updateSpeakers(fragment.speakers);
                        Toast.makeText(fragment.getActivity(), fragment.getActivity().getResources().getString(R.string.speaker_not_found), Toast.LENGTH_SHORT).show();
                    } else {
                        fragment.adapter.updateSpeakers(fragment.speakers);
                    }

                }

                // Consumes the action once a search has run.
                flag = true;
            }
        }
        return flag;
    }
}
