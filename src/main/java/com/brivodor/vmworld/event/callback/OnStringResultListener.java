/*
 * Callback interface passing a single String value to implementers.
 */
package com.brivodor.vmworld.event.callback;

public interface OnStringResultListener {
	public void onStringResult(String value);
}
