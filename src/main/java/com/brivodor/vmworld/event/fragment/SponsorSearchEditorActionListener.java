package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.brivodor.vmworld.event.pex.R;

/**
 * Listener that watches when the user hits the search button on the keyboard
 */
final class SponsorSearchEditorActionListener implements TextView.OnEditorActionListener {
	// Reference to the fragment
	final SponsorSearchFragment fragment;

	/**
	 * Constructor
	 * 
	 * @param sponsorSearchFragment
	 */
	SponsorSearchEditorActionListener(SponsorSearchFragment sponsorSearchFragment) {
		this.fragment = sponsorSearchFragment;
	}

	/**
	 * Only the search action is handled and consumed with true. Other actions return false, so the
	 * keyboard keeps its default behaviour.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {		
		// Check if caught search request
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			// Hide the keyboard
			InputMethodManager imm = (InputMethodManager) this.fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.fragment.getActivity().getWindow().getCurrentFocus().getWindowToken(), 0);

			// Pick up the search text
			this.fragment.searchText = this.fragment.searchEditText.getText().toString();

			// Check if search value is not blank
			if (this.fragment.searchText.toString().trim().length() > 0) {
				// Non-blank text is searched exactly as typed, including surrounding spaces.
				this.fragment.runSearch(this.fragment.searchText);
			} else {
				// Whitespace-only input never reaches the database and only raises a toast.
				Toast.makeText(
						this.fragment.getActivity(),
						this.fragment.getActivity().getResources().getString(
								R.string.search_cannot_be_blank),
								Toast.LENGTH_SHORT).show();
			}

			// Return value
			return true;
		}

		// Return value
		return false;
	}
}
