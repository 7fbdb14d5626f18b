package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

import java.util.ArrayList;

/**
 * Async task to search for sponsors matching the query passed in and
 * organize them by contribution
 */
public final class SearchSponsorsTask extends AsyncTask<Object, Void, Object>{
	// Reference to the fragment executing the search task
	final SponsorSearchFragment fragment;
	
	// Hold a reference to the text to search for
	String query;
	
	// Sponsor type matched by the filter, loaded once the search completes
	String matchedType;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorSearchFragment
	 * @param searchContext
	 * @param searchQuery
	 */
	public SearchSponsorsTask(SponsorSearchFragment sponsorSearchFragment, Context searchContext, String searchQuery) {
		this.fragment = sponsorSearchFragment;
		
		// Load the database
		this.fragment.database = QueryOrm.getInstance(searchContext);
		
		// Store a reference to the query
		this.query = searchQuery;
	}
	
	/**
	 * Returns null on success and 0 when the query matched no type. onPostExecute turns null into
	 * message 1 or 63, and anything else into 3.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		
		// Don't use the search filter
		if (this.query == null) {
			// Load up the list of sponsor types
			this.fragment.sponsorTypes = this.fragment.database.getAllSponsorsType(null, true);
			this.fragment.typeCount = this.fragment.sponsorTypes.size();		
			this.fragment.sectionCounts = new ArrayList<>();
			
			// Load the number of sponsors for each type
			for (int i = 0; i < this.fragment.typeCount; i++) 
			{
				// Counts are added in sponsorTypes order, so index i of both lists refers to the
				// same type.
				int count = this.fragment.database.getAllSponsorsTypeByName(this.fragment.sponsorTypes.get(i).toString(),null);
				this.fragment.sectionCounts.add(count);
			}
			
			// Load in the exhibitors
			this.fragment.exhibitors = this.fragment.database.getAllSponsorsByContribution(true, null);
			
			// Check for a sponsor type filter
			if (this.fragment.filterName != null && this.fragment.filterName.length() > 0) {					
				// Only the first case-insensitive match is used, and this comparison does not
				// trim. The type's own count loads in a second task, which posts message 2 when
				// done.
				for (int j = 0; j < this.fragment.typeCount; j++) {
					if (this.fragment.sponsorTypes.get(j).toString().equalsIgnoreCase(this.fragment.filterName)) {
						this.fragment.matchIndex = j;
						
						// Remember the type so its load task starts on the UI thread
						this.matchedType = this.fragment.sponsorTypes.get(j).toString();
						break;
					}
				}
			}
			
		} 
		
		// Searching
		else {
			// Search for sponsors matching query passed in
			this.fragment.sponsorTypes = this.fragment.database.getAllSponsorsType(query, true);
			this.fragment.typeCount = this.fragment.sponsorTypes.size();		
			this.fragment.sectionCounts = new ArrayList<>();

			// Nothing matched the query
			if (this.fragment.sponsorTypes == null || this.fragment.typeCount <= 0) {
				// Leaves sectionCounts empty and exhibitors as they were, and skips the hidden
				// count.
				return 0;
			}

			// Count the sponsors of each type matching the query
			for (int i = 0; i < this.fragment.typeCount; i++) {
				// Each section's count is narrowed by the same query, so sections show only
				// matching sponsors.
				int count = this.fragment.database.getAllSponsorsTypeByName(this.fragment.sponsorTypes.get(i).toString(),query); 
				this.fragment.sectionCounts.add(count);
			}
			
			// Reload up all the sponsor tiles
			this.fragment.exhibitors = this.fragment.database.getAllSponsorsByContribution(true, query);
		}
		
		// Get the number of hidden sponsors from the database
		this.fragment.hiddenCount = this.fragment.database.getHiddenSponsorsCount();
		
		// Return null, by default
		return null;
	}
	
	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		
		// Create a new task to start loading up the matched type
		if (this.matchedType != null) {
			SponsorTypeLoadTask loadTypeTask = new SponsorTypeLoadTask(this.fragment, this.fragment.getActivity());
			loadTypeTask.execute(this.matchedType);
		}
		
		// Send message onto the handled
		if(result == null){
			if(this.query == null){
				// A null query means a full load and sends 1. Otherwise 63 is sent, and the
				// adapter hides the section counters.
				this.fragment.handler.sendEmptyMessage(1);
			}
			else{
				this.fragment.handler.sendEmptyMessage(63);
			}
		}else{
			this.fragment.handler.sendEmptyMessage(3);
		}
	}
}
