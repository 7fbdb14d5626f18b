/*
 * Swaps the search button for the cancel button as soon as the field holds text; only
 * afterTextChanged does anything.
 */
package com.brivodor.vmworld.event.fragment;

import android.text.Editable;
import android.view.View;

final class SpeakerListSearchTextWatcher implements android.text.TextWatcher {

    final SpeakerListFragment fragment;

    SpeakerListSearchTextWatcher(SpeakerListFragment listFragment) {
        fragment = listFragment;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int j, int k) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Acts only on non-empty text, so clearing the field does not swap the buttons back; the
        // two reset listeners do that.
        if (fragment.searchEditText.getText().length() > 0) {
            fragment.searchButton.setVisibility(View.GONE);
            fragment.cancelButton.setVisibility(View.VISIBLE);
        }
    }
}
