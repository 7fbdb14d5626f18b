/*
 * Callback base: any failure just calls always(), empty unless overridden.
 */
package com.vellator.built;

public abstract class AlwaysRunCallbackAlt extends RequestCallback {
	
	@Override
	void always() {
	}
	
	@Override 
	void onRequestFail(RequestFailure error) {
		always();
	}
}
