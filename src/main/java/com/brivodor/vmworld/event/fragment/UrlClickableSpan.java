package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Click handler for opening links
 */
final class UrlClickableSpan extends ClickableSpan {
	// Reference to the fragment
	final SponsorDetailFragment_V2 fragment;
	
	// Reference to the url embedded in
	final String url;
	
	// Internal variables
	final int linkEnd;
	final Context context;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorDetailFragment_V2
	 * @param currentUrl
	 * @param currentLinkEnd
	 * @param theContext
	 */
	UrlClickableSpan(SponsorDetailFragment_V2 sponsorDetailFragment_V2,
			String currentUrl, int currentLinkEnd, Context theContext) {
		this.fragment = sponsorDetailFragment_V2;
		this.url = currentUrl;
		this.linkEnd = currentLinkEnd;
		this.context = theContext;
	}

	/**
	 * A trailing dot is treated as punctuation and cut off at linkEnd - 1. For example, a
	 * 10-character URL ending in a dot with linkEnd 10 opens its first 9 characters. linkEnd
	 * outside 1..url.length() throws, and the exception is caught, so nothing opens.
	 */
	@Override
	public void onClick(View widget) {
		// Check if should open link as a url
		try{
			// Check if url that ends with .
			if (url.endsWith(".")) {
				String msg = url.substring(0, this.linkEnd - 1);

				// Does not contain http or https
				if (!msg.contains("http") && !msg.contains("https")) {
					// Set msg with http name
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + msg));
					context.startActivity(Intent.createChooser(browserIntent,"Choose Browser"));

				} else {
					// Specifies http 
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(msg));
					context.startActivity(Intent.createChooser(browserIntent,"Choose Browser"));
				}

			} else if (!url.contains("http") && !url.contains("https")) {
				// Otherwise specify as http and open link
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + url));
				// Same scheme rule as above, applied to a URL with no trailing dot.
				context.startActivity(Intent.createChooser(browserIntent,"Choose Browser"));
			} else {
				// Specifies http
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				context.startActivity(Intent.createChooser(browserIntent,"Choose Browser"));
			}
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
