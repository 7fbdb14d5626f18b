package com.brivodor.vmworld.event.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Listener on the edit text where user enters search information. Has the
 * ability to flip the icon from search to clear
 */
final class SponsorSearchTextWatcher implements TextWatcher {
	// Reference to the fragment
	final SponsorSearchFragment fragment;

	SponsorSearchTextWatcher(SponsorSearchFragment sponsorSearchFragment) {
		this.fragment = sponsorSearchFragment;
	}

	/**
	 * Only switches to the clear icon when text is present. Emptying the field does not switch
	 * back; the clear and cancel listeners do that themselves.
	 */
	@Override
	public void afterTextChanged(Editable arg0) {
		// Check if should show the cancel icon 
		if(this.fragment.searchEditText.getText().length() > 0){
			// Switch the icons so the clear icon shows
			this.fragment.searchButton.setVisibility(View.GONE);
			this.fragment.cancelButton.setVisibility(View.VISIBLE);	
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Do nothing

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before,
			int count) {
		// Do nothing
	}
}
