/*
 * Callback interface with one no-argument void method for implementers.
 */
package com.brivodor.vmworld.event.callback;

public interface OnCompleteListener {
	public void onComplete();
}
