/*
 * Shows the clear button and hides the search button as soon as the schedule search box holds any
 * text. Only afterTextChanged acts, and it never reverses the swap when the text becomes empty;
 * the clear and cancel listeners do that themselves.
 */
package com.brivodor.vmworld.event.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.view.View;

final class SessionScheduleSearchTextWatcher implements TextWatcher {
    final SessionScheduleFragment fragment;
    final Button clearButton;
    final Button searchButton;

    SessionScheduleSearchTextWatcher(SessionScheduleFragment sessionScheduleFragment, Button button, Button button2) {
        this.fragment = sessionScheduleFragment;
        this.clearButton = button;
        this.searchButton = button2;
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        SessionScheduleFragment sessionScheduleFragment = this.fragment;
        Button button = this.clearButton;
        Button button2 = this.searchButton;
        // The length is not trimmed, so a single space is enough to show the clear button.
        if (sessionScheduleFragment.searchEditText.getText().length() > 0) {
            button.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
        }
    }
}
