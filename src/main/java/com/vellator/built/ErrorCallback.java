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
		// The error is passed to onError(), then always() runs.
		onError(heroicError);
		always();
	}
	
	/**
	 * Called with the failure when the request fails. Does nothing unless overridden.
	 */
	protected void onError(RequestFailure heroicError) {}
	
	/**
	 * Overrided. Does nothing.
	 */
	@Override
	void always() {}
}
