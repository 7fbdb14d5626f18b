package com.brivodor.vmworld.event.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brivodor.vmworld.event.dbmodel.ExhibitorModelWithOrder;

/**
 * Class that handles clicking on the website link
 */
final class WebsiteClickListener implements View.OnClickListener{
	// Reference to the fragment
	final SponsorDetailFragment_V2 fragment;
	
	// Reference to the sponsor being shown
	final ExhibitorModelWithOrder sponsor;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorDetailFragment_V2
	 * @param currentSponsor
	 */
	WebsiteClickListener(SponsorDetailFragment_V2 sponsorDetailFragment_V2,
			ExhibitorModelWithOrder currentSponsor) {
		this.fragment = sponsorDetailFragment_V2;
		this.sponsor = currentSponsor;
	}

	@Override
	public void onClick(View v) {
		// Launch a new intent to the website associated with the sponsor
		try{
			if (!sponsor.exhibitor_url.startsWith("http://")
					&& !sponsor.exhibitor_url.startsWith("https://"))
				sponsor.exhibitor_url = "http://" + sponsor.exhibitor_url;
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(sponsor.exhibitor_url));
			this.fragment.context.startActivity(Intent.createChooser(browserIntent,
					"Choose Browser"));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
