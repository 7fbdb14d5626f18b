package com.vellator.built;

import org.json.JSONArray;

/**
 * The Class ArrayCallback. 
 */
public abstract class ArrayCallback extends RequestCallback {
	
	/** The items of the response */
	private String[] items = null;
	
	/**
	 * Called with the JSON Array, copies its values to the 
	 * items and then fires always.
	 *
	 * @param itemsArray the arrival JSONARRAY
	 */
	final void setItems(JSONArray itemsArray) {
		// check the size of the array
		if(itemsArray.length() > 0) {
			// Each element is stored in its string form at the same index.
			this.items = new String[itemsArray.length()];
			// for the number of object we creating the array
			for (int i = 0; i < itemsArray.length(); i++) {
				this.items[i] = itemsArray.optString(i);
			}
		} else {
			// An empty array gives a zero-length array. Before setItems first runs, items stays
			// null.
			this.items = new String[0];
		}
		always();
	}
	
	/**
	 * Overrided. Called when the request fails; fires always.
	 */
	@Override
	void onRequestFail(RequestFailure heroicError) {
		// The error is not passed on. Only always() runs, and it does nothing here.
		always();
	}
	
	/**
	 * Overrided. Does nothing.
	 */
	@Override
	void always() {}
}
