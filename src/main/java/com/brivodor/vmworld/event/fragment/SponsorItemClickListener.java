package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brivodor.vmworld.event.activity.UISponsorDetailScreen_V2;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;

/**
 * Click listener attached to the grid view (contains section headers as well
 * as sponsor items)
 */
final class SponsorItemClickListener implements AdapterView.OnItemClickListener{
	// Reference to the fragment being clicked in
	final SponsorSearchFragment fragment;

	/**
	 * Constructor
	 * 
	 * @param sponsorSearchFragment
	 */
	SponsorItemClickListener(SponsorSearchFragment sponsorSearchFragment) {
		this.fragment = sponsorSearchFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reference to the sponsor clicked on
		ExhibitorModelWithOrder sponsor = this.fragment.exhibitors.get(position);
		Intent intent = null;

		// Build the intent and start the sponsor detail screen
		intent = new Intent(this.fragment.getActivity(), UISponsorDetailScreen_V2.class);
		intent.putExtra("id", sponsor._id);	
		intent.putExtra("from", "SPONSORS_BY_CONTRIBUTION");
		// When from is SPONSORS_BY_CONTRIBUTION, LoadSponsorDetailTask looks the sponsor up by
		// position, not id. Position and search text must therefore describe the list that was
		// shown.
		intent.putExtra("position",position);
		intent.putExtra("sponsor_search_text", this.fragment.searchText);
		this.fragment.startActivity(intent);
	}
}
