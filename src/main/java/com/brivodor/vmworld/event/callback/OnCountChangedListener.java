/*
 * Callback interface passing a single int count to implementers.
 */
package com.brivodor.vmworld.event.callback;

public interface OnCountChangedListener {
	public void onCountChanged(int count);
}
