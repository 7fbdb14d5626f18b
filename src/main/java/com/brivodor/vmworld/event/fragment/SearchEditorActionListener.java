/*
 * Submits a search from the keyboard. On the search action it hides the soft keyboard and copies
 * the box text into AppConstants.myScheduleSearchText. If the text is not blank, it shows the
 * loading overlay and posts a search broadcast after 200 ms; otherwise it shows a toast.
 */
package com.brivodor.vmworld.event.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;
import com.brivodor.vmworld.event.utilities.AppConstants;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final MyScheduleTabsFragment fragment;

    SearchEditorActionListener(MyScheduleTabsFragment myScheduleTabsFragment) {
        this.fragment = myScheduleTabsFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false leaves every other action to default
        // handling.
        if (actionId != 3) {
            return false;
        }
        ((InputMethodManager) this.fragment.context.getSystemService("input_method")).hideSoftInputFromWindow(this.fragment.getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);
        // Stored before the blank check, so a blank submit still replaces the shared text that
        // later reloads read.
        AppConstants.myScheduleSearchText = this.fragment.searchEdit.getText().toString();
        if (AppConstants.myScheduleSearchText.toString().trim().length() > 0) {
            ((MyScheduleFragment) this.fragment.getParentFragment()).loadingContainer.setVisibility(View.VISIBLE);
            this.fragment.handler.postDelayed(new SearchBroadcastRunnable(this), 200);
        } else {
            Toast.makeText(this.fragment.context, this.fragment.context.getResources().getString(R.string.search_cannot_be_blank), Toast.LENGTH_SHORT).show();
        }
        return true;
    }
}
