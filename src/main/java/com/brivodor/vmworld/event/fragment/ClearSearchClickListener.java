package com.brivodor.vmworld.event.fragment;

import android.view.View;

/**
 * Click listener that clears the search field and reloads all sponsors
 */
final class ClearSearchClickListener implements View.OnClickListener {
	// Reference to the fragment
	final SponsorSearchFragment fragment;

	/**
	 * Constructor
	 * 
	 * @param sponsorSearchFragment
	 */
	ClearSearchClickListener(SponsorSearchFragment sponsorSearchFragment) {
		this.fragment = sponsorSearchFragment;
	}

	/**
	 * Keeps the bar open and reloads through LoadSponsorsTask. That task ignores filterName and
	 * sends message 44, so no type scroll follows.
	 */
	@Override
	public void onClick(View v) {
		// Reset edit item and flip the icons back to search
		this.fragment.searchEditText.setText(null);
		this.fragment.searchText = "";
		this.fragment.searchEditText.clearFocus();
		this.fragment.searchButton.setVisibility(View.VISIBLE);
		this.fragment.cancelButton.setVisibility(View.GONE);

		// Reload data
		LoadSponsorsTask loadSponsorTask = new LoadSponsorsTask(this.fragment);
		loadSponsorTask.execute();				
	}
}
