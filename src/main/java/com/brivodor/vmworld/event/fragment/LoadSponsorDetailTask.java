package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;

import com.brivodor.vmworld.event.activity.UISponsorDetailScreen_V2;
import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;
import com.brivodor.vmworld.event.dbmodel.QueryOrm;

import java.util.List;

/**
 * Task that loads out the details for the sponsor in a background thread
 */
final class LoadSponsorDetailTask extends AsyncTask<Object, Void, Object> {
	// Reference to the fragment that is loading up the data
	final SponsorDetailFragment_V2 fragment;

	// Reference to the application's database
	private QueryOrm database;

	/**
	 * Constructor
	 * 
	 * @param sponsorDetailFragment_V2
	 */
	public LoadSponsorDetailTask(SponsorDetailFragment_V2 sponsorDetailFragment_V2) {
		this.fragment = sponsorDetailFragment_V2;
		
		// Set reference to the database
		database = QueryOrm.getInstance(this.fragment.context);
	}

	/**
	 * Looks the sponsor up by position for SPONSORS_BY_CONTRIBUTION and by name for APPUTILITIES.
	 * A null or any other type returns null.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		// Build a new instance of the exhibitor (if available)
		ExhibitorModelWithOrder currentSponsor = null;
		
		// Launched from the sponsor by contribution screen
		if (this.fragment.type != null && this.fragment.type.equalsIgnoreCase("SPONSORS_BY_CONTRIBUTION")) {
			currentSponsor = database.getAllSponsorsByContributionByPosition(this.fragment.source,
					this.fragment.position);
		}
		
		// Otherwise look the exhibitor up by its id
		else if (this.fragment.type != null
				&& this.fragment.type.equalsIgnoreCase("APPUTILITIES")) {
			// Load up the sponsor by id
			List<ExhibitorModelWithOrder> exhibitors = null;
			exhibitors = database.getExhibitorById(
					this.fragment.name);
			if (exhibitors != null && exhibitors.size() > 0) {
				// When several exhibitors match, only the first is shown.
				currentSponsor = exhibitors.get(0);
			}
		}

		// Return reference to the sponsor
		return currentSponsor;
	}

	/**
	 * Details are shown before host is notified. A null result finishes the screen only when
	 * context is a UISponsorDetailScreen_V2; otherwise nothing happens.
	 */
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		// Found the exhibitor, launch details view
		if (result != null) {
			SponsorDetailFragment_V2.bindExhibitor(this.fragment, (ExhibitorModelWithOrder)result);
			this.fragment.host.onValueReady(result);
		} 
		
		// Could not find exhibitor, finish activity
		else if (this.fragment.context instanceof UISponsorDetailScreen_V2){
			((UISponsorDetailScreen_V2)this.fragment.context).finish();
		}
	}
}
