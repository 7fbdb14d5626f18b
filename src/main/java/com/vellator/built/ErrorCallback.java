package com.vellator.built;

/**
 * The Class ErrorCallback. Callback for a failing request
 */
public abstract class ErrorCallback extends RequestCallback {
	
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
