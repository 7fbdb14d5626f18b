/*
 * Callback base whose failures just call always(), empty unless overridden.
 */
package com.vellator.built;

public abstract class AlwaysRunCallback extends RequestCallback {

	@Override
	void always() {
	}
	
	@Override 
	void onRequestFail(RequestFailure error) {
		always();
	}
}
