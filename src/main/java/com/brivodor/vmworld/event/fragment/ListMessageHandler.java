package com.brivodor.vmworld.event.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Class that handles returning the message back to the UI thread with information
 * to have the list adapter draw the items
 */
final class ListMessageHandler implements Handler.Callback {
	// Reference to the calling fragment
	final TransportationListFragment fragment;

	ListMessageHandler(TransportationListFragment transportationListFragment) {
		this.fragment = transportationListFragment;
	}

	/**
	 * Only message 1 is handled. The adapter is skipped when D is null, but the click listener is
	 * attached either way. Returning false lets the Handler's own handleMessage run.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Check if caught a message 
		if (msg.what==1){
			// Check if has a valid object
			if(this.fragment.getActivity()!=null){
				// Wrap in an UI Thread runnable
				this.fragment.getActivity().runOnUiThread(new SetAdapterRunnable(this, msg));                                        
			}

			// Set the click adapter
			this.fragment.listView.setOnItemClickListener(this.fragment.itemClickListener);
		}

		// Return value
		return false;
	}
}
