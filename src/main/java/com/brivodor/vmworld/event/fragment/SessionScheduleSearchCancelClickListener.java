/*
 * Clears the schedule search from the clear button: it empties the box, resets
 * AppConstants.sessionSearchText, drops focus and swaps the clear button for the search button.
 * Unlike SearchClearClickListener, it leaves the search panel open and always posts the reset
 * broadcast, even when the box was already empty.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.View;
import android.widget.Button;

import com.brivodor.vmworld.event.utilities.AppConstants;

final class SessionScheduleSearchCancelClickListener implements View.OnClickListener {
    final SessionScheduleFragment fragment;
    final Button clearButton;
    final Button searchButton;

    SessionScheduleSearchCancelClickListener(SessionScheduleFragment sessionScheduleFragment, Button button, Button button2) {
        this.fragment = sessionScheduleFragment;
        this.clearButton = button;
        this.searchButton = button2;
    }

    public void onClick(View view) {
        SessionScheduleFragment sessionScheduleFragment = this.fragment;
        Button button = this.clearButton;
        Button button2 = this.searchButton;
        // Setting null text fires the text watcher, which does nothing for empty text, so the
        // visibility set below is what remains.
        sessionScheduleFragment.searchEditText.setText(null);
        AppConstants.sessionSearchText = "";
        sessionScheduleFragment.searchEditText.clearFocus();

        button.setVisibility(View.GONE);
        button2.setVisibility(View.VISIBLE);

        sessionScheduleFragment.uiHandler.postDelayed(new SearchResetBroadcastRunnable(this), 0);
    }
}
