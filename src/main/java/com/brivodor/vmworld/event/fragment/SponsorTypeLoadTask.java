package com.brivodor.vmworld.event.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Message;

import com.brivodor.vmworld.event.dbmodel.QueryOrm;

/**
 * Task that counts the sponsors of a given type
 */
public final class SponsorTypeLoadTask extends AsyncTask<Object, Void, Object> {
	// Reference to the fragment creating this task
	final SponsorSearchFragment fragment;
	
	// Keep track of the count
	int count = 0;
	
	/**
	 * Constructor
	 * 
	 * @param sponsorSearchFragment
	 * @param searchContext
	 */
	public SponsorTypeLoadTask(SponsorSearchFragment sponsorSearchFragment, Context searchContext) {
		this.fragment = sponsorSearchFragment;
		
		// Build a database reference
		this.fragment.database = QueryOrm.getInstance(searchContext);
	}

	/**
	 * arg0[0] must be the type name as a String. The count is not narrowed by any search text.
	 */
	@Override
	protected Object doInBackground(Object... arg0) {
		// Load the sponsors matching the type
		count = this.fragment.database.getAllSponsorsTypeByName((String)arg0[0], null);

		// Return value
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);

		// Send message onto the handler
		Message msg = new Message();
		// count travels in msg.obj, but message 2's handler reads only the fragment's
		// sectionCounts, sponsorTypes and filterName.
		msg.obj = count;
		msg.what = 2;
		this.fragment.handler.sendMessage(msg);
	}
}
