/*
 * Shows the search cancel button once the box holds any text. It never hides the button; in this
 * code only SearchCancelClickListener does.
 */
package com.brivodor.vmworld.event.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {
    final MyScheduleTabsFragment fragment;

    SearchTextWatcher(MyScheduleTabsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // An empty box leaves the button's visibility unchanged.
        if (this.fragment.searchEdit.getText().length() > 0) {
            this.fragment.searchCancelButton.setVisibility(View.VISIBLE);
        }
    }
}
