package com.brivodor.vmworld.event.fragment;

import android.os.AsyncTask;

import java.util.ArrayList;

/*
 * Simple task to load up the sponsors (used to clear out the search bar)
 */
public final class LoadSponsorsTask extends AsyncTask<Object, Void, Object>{
	// Reference to the fragment executing the task
	final SponsorSearchFragment fragment;
	
	// Keep track of the count
	int count = 0;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorSearchFragment
	 */
	public LoadSponsorsTask(SponsorSearchFragment sponsorSearchFragment) {
		this.fragment = sponsorSearchFragment;
	}
	
	/**
	 * Rebuilds the unfiltered data: types, a count per type, exhibitors and the hidden count. Any
	 * exception is printed, and message 44 is still sent with whatever was loaded.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		try{
			// Clear sponsor types, if needed
			if (this.fragment.sponsorTypes != null && this.fragment.sponsorTypes.size() > 0) {
				this.fragment.sponsorTypes.clear();
			}
			
			// Clear exhibitors if needed
			if (this.fragment.exhibitors != null && this.fragment.exhibitors.size() > 0) {
				this.fragment.exhibitors.clear();
			}

			// Load up all sponsors based on their type
			this.fragment.sponsorTypes = this.fragment.database.getAllSponsorsType(null, true);
			this.fragment.typeCount = this.fragment.sponsorTypes.size();
			this.fragment.sectionCounts = new ArrayList<>();
			for (int i = 0; i < this.fragment.typeCount; i++) 
			{
				// sectionCounts.get(i) must pair with sponsorTypes.get(i), because the adapter and
				// the scroll offset both rely on that order.
				count = this.fragment.database.getAllSponsorsTypeByName(this.fragment.sponsorTypes.get(i).toString(),null);
				this.fragment.sectionCounts.add(count);
			}

			// Load up the exhibitors
			this.fragment.exhibitors = this.fragment.database.getAllSponsorsByContribution(true, null);
			
			// Get the number of hidden sponsors
			this.fragment.hiddenCount = this.fragment.database.getHiddenSponsorsCount();
		}catch(Exception e){
			e.printStackTrace();
		}

		// Return value
		return 0;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		// Notify the fragment
		this.fragment.handler.sendEmptyMessage(44);
	}
}
