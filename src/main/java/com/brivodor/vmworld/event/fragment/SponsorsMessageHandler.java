package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivodor.vmworld.event.adapter.SponsorsAdapter;
import com.brivodor.vmworld.event.pex.R;

/**
 * Class that handles what to do once the async task to populate the gridview
 * has completed
 */
final class SponsorsMessageHandler implements Handler.Callback {
	// Reference to the fragment
	final SponsorSearchFragment fragment;

	SponsorsMessageHandler(SponsorSearchFragment sponsorSearchFragment) {
		this.fragment = sponsorSearchFragment;
	}

	/**
	 * Message codes: 1 is a full load, 63 is a search result (adapter flag true), 2 scrolls to
	 * filterName's type, 3 shows a not-found toast, and 44 is a reload after clearing. Exceptions
	 * are printed so a torn-down fragment does not crash. Returning false lets the Handler's own
	 * handleMessage run.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// So it doesn't crash if getting killed
		try{
			// Just load the contributors list
			if (msg.what == 1) {
				// Build the adapter
				this.fragment.adapter = new SponsorsAdapter(this.fragment.context, this.fragment.exhibitors, this.fragment.sponsorTypes, this.fragment.sectionCounts,this.fragment.hiddenCount, false);
				
				// Set adapter onto the grid view
				this.fragment.gridView.setAdapter(this.fragment.adapter);	
			}

			// Response from search, hide section counters
			else if(msg.what == 63){

				// Build the adapter
				this.fragment.adapter = new SponsorsAdapter(this.fragment.context, this.fragment.exhibitors, this.fragment.sponsorTypes, this.fragment.sectionCounts,this.fragment.hiddenCount, true);

				// Set adapter onto the grid view
				this.fragment.gridView.setAdapter(this.fragment.adapter);	
			}

			//Filter The list
			else if(msg.what == 2){

				// Check if getting filtered
				if (!TextUtils.isEmpty(this.fragment.filterName)) {
					// Sums section counts up to and including the matched one, but never adds the
					// last section. For example, with counts [4,6,3], a match at 1 gives 10, and a
					// match at 2 also gives 10.
					this.fragment.scrollOffset = 0;
					//Matching Type
					for (int i = 0; i < this.fragment.sectionCounts.size(); i++) {
						try{
							if (i != this.fragment.sectionCounts.size() - 1)
								this.fragment.scrollOffset += this.fragment.sectionCounts.get(i);
							if (this.fragment.sponsorTypes.get(i).toString()
									.trim()
									.equalsIgnoreCase(this.fragment.filterName.trim())) {
								// Only the first matching type schedules a scroll, and break stops
								// the summing there. Comparison here trims both sides.
								this.fragment.handler.postDelayed(
										new ScrollToMatchRunnable(SponsorsMessageHandler.this), 10);

								break;
							}
						}catch(Exception e){
							e.printStackTrace();
							break;
						}
					}
				}		
			}

			//If no contributors found
			else if(msg.what == 3){
				// Notify user that no contributions were found associated with the search term
				Toast.makeText(this.fragment.getActivity(), this.fragment.getActivity().getString(R.string.sponsor_not_found), Toast.LENGTH_SHORT).show();
			}

			else if (msg.what == 44) {
				// An empty or null result keeps the previous adapter instead of showing an empty
				// grid.
				if (this.fragment.exhibitors != null
						&& this.fragment.exhibitors.size() > 0) {
					// Set adapter with contributions
					this.fragment.adapter = new SponsorsAdapter(
							this.fragment.context, this.fragment.exhibitors,
							this.fragment.sponsorTypes,
							this.fragment.sectionCounts,
							this.fragment.hiddenCount, false);

					// Set adapter onto the grid view
					this.fragment.gridView.setAdapter(this.fragment.adapter);

				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}

		return false;
	}
}
