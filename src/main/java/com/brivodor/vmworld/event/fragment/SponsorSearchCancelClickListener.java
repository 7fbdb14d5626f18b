package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.brivodor.vmworld.event.utilities.AppConstants;

/**
 * Click handler for the search cancel button
 */
final class SponsorSearchCancelClickListener implements View.OnClickListener{
	// Reference to the calling fragment
	final SponsorSearchFragment fragment;

	/**
	 * Constructor
	 * 
	 * @param sponsorFragment
	 */
	SponsorSearchCancelClickListener(SponsorSearchFragment sponsorFragment) {
		this.fragment = sponsorFragment;
	}

	/**
	 * Closes the bar, resets the text and icons, then reloads through runSearch(null), so a
	 * filterName still set triggers its scroll again. Any exception is printed and the bar stays
	 * in whatever state it reached.
	 */
	@Override
	public void onClick(View v) {
		try {
			InputMethodManager imm = (InputMethodManager) this.fragment.context.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.fragment.searchEditText.getWindowToken(), 0);

			// Get reference to view that holds the search bar and hide it
			this.fragment.searchContainer.animate().y(-0.0F);
			this.fragment.searchContainer.setVisibility(View.GONE);

			// Reset values
			AppConstants.searchBarShown = false;
			this.fragment.searchEditText.setText(null);	
			this.fragment.searchText = "";
			this.fragment.searchEditText.clearFocus();
			// afterTextChanged only ever shows the clear icon, so the switch back to the search
			// icon has to happen here.
			this.fragment.searchButton.setVisibility(View.VISIBLE);
			this.fragment.cancelButton.setVisibility(View.GONE);

			// Restore default contribution order
			this.fragment.runSearch(null);
		} catch (Exception e) {
			// Print stack trace
			e.printStackTrace();
		}
	}
}
