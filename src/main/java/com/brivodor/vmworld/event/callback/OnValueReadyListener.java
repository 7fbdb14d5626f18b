/*
 * Callback interface passing one untyped Object value to implementers.
 */
package com.brivodor.vmworld.event.callback;

public interface OnValueReadyListener {
	public void onValueReady(Object object);
}
