/*
 * Closes the search panel of the schedule screen. It hides the keyboard and the search container,
 * resets the shared AppConstants search flag and text, and swaps the clear button back for the
 * search button. A refresh broadcast goes out only if the box actually held text.
 */
package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SearchClearClickListener implements View.OnClickListener {
    final SessionScheduleFragment fragment;
    final Button clearButton;
    final Button searchButton;

    SearchClearClickListener(SessionScheduleFragment sessionScheduleFragment, Button button, Button button2) {
        this.fragment = sessionScheduleFragment;
        this.clearButton = button;
        this.searchButton = button2;
    }

    public void onClick(View view) {
        SessionScheduleFragment sessionScheduleFragment = this.fragment;
        Button button = this.clearButton;
        Button button2 = this.searchButton;
        ((InputMethodManager) sessionScheduleFragment.context
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        sessionScheduleFragment.searchEditText.getWindowToken(),
                        0);

        sessionScheduleFragment.searchContainer.animate().y(-0.0f);
        sessionScheduleFragment.searchContainer.setVisibility(View.GONE);
        AppConstants.isSearchOpen = false;
        AppConstants.sessionSearchText = "";
        sessionScheduleFragment.searchEditText.clearFocus();
        // The check reads the box itself, not the already-reset global text, and trims it, so a
        // box holding only spaces sends no broadcast.
        if (sessionScheduleFragment.searchEditText != null
                && sessionScheduleFragment.searchEditText.getText()
                .toString().trim().length() > 0) {
            // A delay of 0 still runs the broadcast on a later pass of the handler's queue, after
            // setText(null) below has emptied the box.
            sessionScheduleFragment.uiHandler.postDelayed(new SearchClearBroadcastRunnable(this), 0);

            sessionScheduleFragment.searchEditText.setText(null);
        }
        button.setVisibility(View.GONE);
        button2.setVisibility(View.VISIBLE);
    }
}
