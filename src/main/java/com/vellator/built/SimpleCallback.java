package com.vellator.built;

/**
 * The Class SimpleCallback to fire the complete the callback 
 */
public abstract class SimpleCallback extends RequestCallback {
	
	/**
	 * Fire the onSuccess and always with void return type
	 */
	void onRequestFinish() {
		// The shared onAlways step runs after the outcome handler, whether the request succeeded
		// or failed.
		onSuccess();
		
		always();
	}
	
	/**
	 * Override (RequestCallback.onRequestFail) Fire the onError and always with void return type
	 */
	@Override
	void onRequestFail(RequestFailure heroicError) {
		// The error is handed to onError first, then onAlways runs.
		onError(heroicError);
		
		always();
	}
	
	/**
	 * Override (RequestCallback.always) Fire the onAlways with void return type
	 */	
	@Override
	void always() {
		onAlways();
	}
	
	public abstract void onSuccess();
	
	public abstract void onError(RequestFailure heroicError);
	
	public abstract void onAlways();
}
